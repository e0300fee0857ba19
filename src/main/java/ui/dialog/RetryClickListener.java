package ui.dialog;

import android.view.View;

import app.listeners.RetryListener;

public final class RetryClickListener implements View.OnClickListener {
    public final ReplayDetailDialog dialog;

    public RetryClickListener(final ReplayDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Calls the listener before dismissing. Only valid for dialogs built with a RetryListener,
     * since a Replay in that field makes the cast throw.
     */
    @Override
    public final void onClick(final View view) {
        final ReplayDetailDialog dialog = this.dialog;
        ((RetryListener) dialog.replay).onRetry();
        dialog.dismiss();
    }
}
