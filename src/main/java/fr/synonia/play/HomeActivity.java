package fr.synonia.play;

import android.os.Bundle;

import fr.synonia.nrj12.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.replay.ui.HomeFragment;

public final class HomeActivity extends AppCompatActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// Only on a fresh start. After recreation the fragment manager restores the existing
		// HomeFragment, and adding another would stack a duplicate.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.container, new HomeFragment());
			// The transaction is committed immediately, so it must not be on the back stack
			transaction.commitNow();
		}
	}
}
