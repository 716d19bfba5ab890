package app.core;

public interface CancelListener {
    void onCancel();
}
