package ui.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of dialog_no_connection: the root, the message, the picture and the retry card,
 * under the names the dialog gives them.
 */
public final class DialogNoConnectionBinding implements ViewBinding {
    public final LinearLayout q;
    public final TextView r;
    public final ImageView s;
    public final CardView t;

    public DialogNoConnectionBinding(LinearLayout root, TextView errorTextView, ImageView playerError, CardView retry) {
        this.q = root;
        this.r = errorTextView;
        this.s = playerError;
        this.t = retry;
    }

    @Override
    public LinearLayout getRoot() {
        return q;
    }
}
