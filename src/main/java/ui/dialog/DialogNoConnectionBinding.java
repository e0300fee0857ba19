package ui.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of dialog_no_connection: the root, the message, the picture and the retry card,
 * named by their ids.
 */
public final class DialogNoConnectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView errorTextView;
    public final ImageView playerError;
    public final CardView retry;

    public DialogNoConnectionBinding(LinearLayout root, TextView errorTextView, ImageView playerError, CardView retry) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.playerError = playerError;
        this.retry = retry;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
