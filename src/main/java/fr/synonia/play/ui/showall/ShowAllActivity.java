package fr.synonia.play.ui.showall;

import android.os.Bundle;

import b1.a_2;
import b1.k0_2;
import b1.t_2;

import fr.synonia.nrj12.R;

import h.o_2;

import app.showall.ShowAllFragment;

public final class ShowAllActivity extends o_2 {
    /** Read, and not used, by the screens that open this one (left from a companion object). */
    public static final int INITIAL_VALUE = 0;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_all);
        // Only add the fragment on first creation; on recreation the fragment manager restores the
        // existing one, and adding again would stack a duplicate in the container.
        if (bundle == null) {
            k0_2 fragmentManager = ((t_2) H.q).F;
            a_2 transaction = new a_2(fragmentManager);
            transaction.b(R.id.container, new ShowAllFragment(), null, 2);
            // Commit the transaction immediately, outside the back stack
            if (transaction.g) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            transaction.p.x(transaction, false);
        }
    }
}
