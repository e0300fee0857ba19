package fr.synonia.play.ui.detail;

import android.os.Bundle;

import b1.a_2;
import b1.k0_2;
import b1.t_2;

import fr.synonia.nrj12.R;

import h.o_2;

import app.detail.DetailFragment;

public final class DetailActivity extends o_2 {
	/** Read, and not used, by the screens that open this one (left from a companion object). */
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		// Only on a fresh start. After recreation the fragment manager restores the existing
		// DetailFragment, and adding another would stack a duplicate.
		if (savedInstanceState == null) {
			k0_2 manager = ((t_2) H.q).F;
			DetailFragment fragment = new DetailFragment();
			a_2 transaction = new a_2(manager);
			transaction.b(R.id.container, fragment, null, 2);
			// The transaction is committed immediately, so it must not be on the back stack
			if (transaction.g) {
				throw new IllegalStateException("This transaction is already being added to the back stack");
			}
			transaction.p.x(transaction, false);
		}
	}
}
