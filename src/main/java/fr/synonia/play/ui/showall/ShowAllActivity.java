package fr.synonia.play.ui.showall;

import android.os.Bundle;

import fr.synonia.nrj12.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.showall.ShowAllFragment;

public final class ShowAllActivity extends AppCompatActivity {
    /** Read, and not used, by the screens that open this one (left from a companion object). */
    public static final int INITIAL_VALUE = 0;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_all);
        // Only add the fragment on first creation; on recreation the fragment manager restores the
        // existing one, and adding again would stack a duplicate in the container.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ShowAllFragment());
            // Commit the transaction immediately, outside the back stack
            transaction.commitNow();
        }
    }
}
