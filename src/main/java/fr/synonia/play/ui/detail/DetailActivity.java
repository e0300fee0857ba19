package fr.synonia.play.ui.detail;

import android.os.Bundle;

import fr.synonia.nrj12.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.detail.DetailFragment;

public final class DetailActivity extends AppCompatActivity {
	/** Read, and not used, by the screens that open this one (left from a companion object). */
	public static final int DEFAULT_FLAG = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);

		// Only on a fresh start. After recreation the fragment manager restores the existing
		// DetailFragment, and adding another would stack a duplicate.
		if (savedInstanceState == null) {
			DetailFragment fragment = new DetailFragment();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.container, fragment);
			// The transaction is committed immediately, so it must not be on the back stack
			transaction.commitNow();
		}
	}
}
