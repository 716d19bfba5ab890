/*
 * A single method taking a PhaseListener and a PhaseSource, for implementers to act on.
 */
package app.support;

public interface ListenerNotification {
    void notifyListener(PhaseListener listener, PhaseSource source);
}
