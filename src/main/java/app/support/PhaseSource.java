/*
 * Declares no methods; PhaseListener and ListenerNotification use it as their source type.
 */
package app.support;

public interface PhaseSource {
}
