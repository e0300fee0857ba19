package fr.synonia.play;

import android.os.Bundle;

import b1.a_2;
import b1.k0_2;
import b1.t_2;

import fr.synonia.nrj12.R;

import h.o_2;

import app.replay.ui.HomeFragment;

public final class HomeActivity extends o_2 {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// Only on a fresh start. After recreation the fragment manager restores the existing
		// HomeFragment, and adding another would stack a duplicate.
		if (savedInstanceState == null) {
			k0_2 manager = ((t_2) H.q).F;
			a_2 transaction = new a_2(manager);
			transaction.b(R.id.container, new HomeFragment(), null, 2);
			// The transaction is committed immediately, so it must not be on the back stack
			if (transaction.g) {
				throw new IllegalStateException("This transaction is already being added to the back stack");
			}
			transaction.p.x(transaction, false);
		}
	}
}
