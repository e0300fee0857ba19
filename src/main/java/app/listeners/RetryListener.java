package app.listeners;

/**
 * The retry of the no-connection dialog: the screen loads its content again.
 */
public interface RetryListener {
    void onRetry();
}
