package app.detail;

import android.content.DialogInterface;

import app.base.ServiceBase;
import app.replay.ui.HomeFragment;
import app.showall.ShowAllFragment;

import androidx.fragment.app.Fragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final ServiceBase service;

    public DialogCancelListener(ServiceBase service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                Fragment host = (DetailFragment) this.service;
                host.requireActivity().finish();
                return;
            case 1:
                Fragment homeHost = (HomeFragment) this.service;
                homeHost.requireActivity().finish();
                return;
            default:
                Fragment host2 = (ShowAllFragment) this.service;
                host2.requireActivity().finish();
                return;
        }
    }
}
