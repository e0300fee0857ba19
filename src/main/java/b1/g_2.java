package b1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The name that the optimized build gave to two view bindings with five views each: the
 * replay summary dialog's (dialog_detail_resume: root, dialogBlurBg, dialogDescription,
 * dialogSubtitle, dialogTitle) and the theme row's. Callers cast each view to its type.
 */
public final class g_2 implements ViewBinding {
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;

    public g_2(View q, View r, View s, View t, View u) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    @Override
    public View getRoot() {
        return q;
    }
}
