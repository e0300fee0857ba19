/*
 * Drives ShowAllActivity under Robolectric against the StandInServer that startServer brings up
 * before each test. build puts the type, id and title into the launch intent, and fragment reaches
 * the ShowAllFragment in R.id.container so that its binding and adapter can be read. One test
 * counts adapter insertions page by page, one checks the panel shown for an empty list, and one
 * stops the server to reach the no-connection dialog and its retry.
 */
package fr.synonia.play.ui.showall;

import static fr.synonia.play.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ShowListAdapter;
import app.binding.ShowAllBinding;
import app.showall.ShowAllFragment;
import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Show;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.synonia.play.TestApp;
import stubs.StandInServer;

/** The paged show-all lists, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public final class ShowAllActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopApp() throws Exception {
        // JUnit runs this after every test, including one whose assertions failed.
        TestApp.stop();
    }

    /**
     * Returns the controller before any lifecycle step, so each test chooses how far to drive the
     * activity: create() alone in the paging test, setup() in the others.
     */
    private static ActivityController<ShowAllActivity> build(int type, int id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowAllActivity.class)
                .putExtra("EXTRA_TYPE", type).putExtra("EXTRA_ID", id).putExtra("EXTRA_TITLE", title);
        return Robolectric.buildActivity(ShowAllActivity.class, intent);
    }

    private static ShowAllFragment fragment(ActivityController<ShowAllActivity> controller) {
        // The fragment is looked up, not created here, so callers use this only after start() or
        // setup() have let the activity attach it to R.id.container.
        return (ShowAllFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void allProgramsShowTheFirstTwentyThenTheNextPage() throws Exception {
        // Only create() runs here, so the callback below is in place before start() and resume()
        // bring the fragment to the point where its view is made. The false flag limits the
        // callback to fragments held directly by this manager.
        ActivityController<ShowAllActivity> controller = build(1111, 0, "Tous les programmes").create();
        List<Integer> pages = new ArrayList<>();
        // counts the items each page adds, from before the screen asks for the first one
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                ((ShowAllFragment) fragment).binding.allRecycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        // Each insertion is one page. With the values checked below, 20 and then 3
                        // give the 23 items the list ends with.
                        pages.add(itemCount);
                    }
                });
            }
        }, false);
        controller.start().resume().visible();
        ShowAllBinding binding = fragment(controller).binding;
        ShowListAdapter adapter = (ShowListAdapter) binding.allRecycler.getAdapter();

        // the first page, then the cards bound as the list is read ask for the next one
        await(() -> adapter.getItemCount() == 23);
        assertEquals(Arrays.asList(20, 3), pages);
        // Position i must hold the show with id i+1: position 0 holds id 1 and position 22 holds
        // id 23, so the second page was appended after the first, in order.
        for (int i = 0; i < 23; i++) assertEquals(i + 1, ((Show) adapter.getCurrentList().get(i)).getId());
        assertEquals(View.VISIBLE, binding.allRecycler.getVisibility());
        assertEquals("Tous les programmes", binding.allTitle.getText().toString());
    }

    @Test
    public void aCategoryWithNoReplaysShowsTheNoContentPanel() throws Exception {
        // setup() runs create, start, postCreate, resume and visible in one call.
        ShowAllBinding binding = fragment(build(3333, 4, "Sport").setup()).binding;
        await(() -> binding.noContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.allRecycler.getVisibility());
    }

    @Test
    public void aFailedPageOpensTheNoConnectionDialogWhoseRetryReopensTheList() throws Exception {
        // The server is stopped before the activity is built, so its first page request finds
        // nothing listening on the port.
        StandInServer.stop();
        try {
            ActivityController<ShowAllActivity> controller = build(1111, 0, "Tous les programmes").setup();
            await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            dialog.findViewById(R.id.retry).performClick();
            ShowAllActivity activity = controller.get();
            // Retry is expected to finish this activity and start a new one with the same extras,
            // which is checked here through the type.
            assertTrue(activity.isFinishing());
            // Reads the intent that Robolectric recorded for the next startActivity call.
            Intent again = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShowAllActivity.class.getName(), again.getComponent().getClassName());
            assertEquals(1111, again.getIntExtra("EXTRA_TYPE", 0));
        } finally {
            // Restarted in finally so that the server is running again however the assertions end.
            StandInServer.start();
        }
    }
}
