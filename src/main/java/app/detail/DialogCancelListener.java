/*
 * Finishes the host activity when a dialog is cancelled. The kind says which fragment type holds
 * the dialog: 0 for DetailFragment, 1 for HomeFragment, anything else for ShowAllFragment. The
 * cast throws ClassCastException if the fragment does not match the kind.
 */
package app.detail;

import android.content.DialogInterface;

import app.base.BaseFragment;
import app.replay.ui.HomeFragment;
import app.showall.ShowAllFragment;

import androidx.fragment.app.Fragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final BaseFragment fragment;

    public DialogCancelListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Fragment host = (DetailFragment) this.fragment;
                // requireActivity throws if the fragment is no longer attached, so the cancel must
                // happen while the fragment is attached.
                host.requireActivity().finish();
                return;
            case 1:
                Fragment homeHost = (HomeFragment) this.fragment;
                homeHost.requireActivity().finish();
                return;
            default:
                Fragment host2 = (ShowAllFragment) this.fragment;
                host2.requireActivity().finish();
                return;
        }
    }
}
