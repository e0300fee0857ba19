package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the replay summary dialog (dialog_detail_resume), named by their ids. Callers cast
 * each view to its type.
 */
public final class DialogDetailResumeBinding implements ViewBinding {
    public final View root;
    public final View dialogBlurBg;
    public final View dialogDescription;
    public final View dialogSubtitle;
    public final View dialogTitle;

    public DialogDetailResumeBinding(View root, View dialogBlurBg, View dialogDescription, View dialogSubtitle, View dialogTitle) {
        this.root = root;
        this.dialogBlurBg = dialogBlurBg;
        this.dialogDescription = dialogDescription;
        this.dialogSubtitle = dialogSubtitle;
        this.dialogTitle = dialogTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
