/*
 * Start, end and cancel callbacks that receive the PhaseSource, plus pause and resume without one.
 */
package app.support;

public interface PhaseListener {
    void onStart(PhaseSource source);

    void onEnd(PhaseSource source);

    void onCancel(PhaseSource source);

    void onPause();

    void onResume();
}
