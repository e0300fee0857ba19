package fr.synonia.play.ui.detail;

import static fr.synonia.play.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.adapters.ReplayAdapter;
import app.adapters.VideoAdapter;
import app.detail.DetailFragment;
import databinding.DetailBinding;
import fr.synonia.nrj12.R;
import fr.synonia.play.ui.player.PlayerActivity;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Video;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import fr.synonia.play.TestApp;
import stubs.StandInServer;
import stubs.TokenRoute;

/** The detail screen of a replay (2222) or a video (4444), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public final class DetailActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopApp() throws Exception {
        // Stops Koin and clears Picasso's singleton, so the next test's application can start both
        // again.
        TestApp.stop();
    }

    private static DetailActivity open(int type, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("EXTRA_TYPE", type).putExtra("EXTRA_ID", id);
        // setup runs the activity to resumed, so its fragment has been added and its load has
        // begun when this returns.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static DetailFragment fragment(DetailActivity activity) {
        return (DetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void press(DetailActivity activity, int keyCode) {
        // Down then up, as a whole key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // idle runs what is due on the main looper now, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void replayShowsItselfItsRelatedReplaysAndItsSummary() throws Exception {
        DetailActivity activity = open(2222, 2224);
        DetailBinding binding = fragment(activity).binding;
        // Waits for the related list's adapter, which the checks below read.
        await(() -> binding.dataRecycler.getAdapter() != null);

        assertEquals(View.VISIBLE, binding.detailFragment.getVisibility());
        assertEquals(View.GONE, binding.loader.getVisibility());
        assertEquals("Le Grand Quiz", binding.replayTitle.getText().toString());
        assertEquals("Le Grand Quiz - Épisode 11", binding.replaySubtitle.getText().toString());
        assertEquals(View.VISIBLE, binding.recyclerContainer.getVisibility());
        // the show's 13 replays: the first 11, less the replay itself
        ReplayAdapter related = (ReplayAdapter) binding.dataRecycler.getAdapter();
        assertEquals(10, related.items.size());
        // Each entry is checked, so the open replay is absent wherever it would have fallen in the
        // list.
        for (Object replay : related.items) assertNotEquals(2224, ((Replay) replay).getId());

        // The resume button opens the summary dialog, with the same title and subtitle as the
        // screen.
        binding.resume.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Le Grand Quiz", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("Le Grand Quiz - Épisode 11", ((TextView) dialog.findViewById(R.id.dialogSubtitle)).getText().toString());
    }

    @Test
    public void videoShowsItsThemesOtherVideos() throws Exception {
        DetailActivity activity = open(4444, 4446);
        DetailBinding binding = fragment(activity).binding;
        await(() -> binding.dataRecycler.getAdapter() != null);

        assertEquals("Coulisses 3", binding.videotitle.getText().toString());
        // A video has no resume button; it is gone, not just empty.
        assertEquals(View.GONE, binding.resume.getVisibility());
        VideoAdapter others = (VideoAdapter) binding.dataRecycler.getAdapter();
        // Ten other videos, with the open one, 4446, left out of the list.
        assertEquals(10, others.items.size());
        for (Object video : others.items) assertNotEquals(4446, ((Video) video).getId());
    }

    @Test
    public void playKeyOpensThePlayerWithATokenForAReplayOnly() throws Exception {
        DetailActivity replay = open(2222, 2224);
        // the related list too, so that no late bind of this screen runs once the test has stopped Koin
        await(() -> fragment(replay).binding.play.isFocused() && fragment(replay).binding.dataRecycler.getAdapter() != null);
        // The centre key goes to the play button, which the wait above saw focused.
        press(replay, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent[] started = new Intent[1];
        // The replay's player intent is polled for until it appears.
        await(() -> (started[0] = shadowOf(replay).getNextStartedActivity()) != null);
        assertEquals(PlayerActivity.class.getName(), started[0].getComponent().getClassName());
        // Video type 2 marks a replay; the video below gets 3.
        assertEquals(2, started[0].getIntExtra("EXTRA_VIDEO_TYPE", 0));
        assertTrue(TokenRoute.isValid(started[0].getStringExtra("EXTRA_TOKEN")));

        DetailActivity video = open(4444, 4446);
        await(() -> fragment(video).binding.play.isFocused() && fragment(video).binding.dataRecycler.getAdapter() != null);
        press(video, KeyEvent.KEYCODE_DPAD_CENTER);
        // Read without waiting, so the video's player intent has to be started by the time press
        // has drained the looper.
        Intent player = shadowOf(video).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(3, player.getIntExtra("EXTRA_VIDEO_TYPE", 0));
        // A video's intent carries no token that the token route accepts.
        assertFalse(TokenRoute.isValid(player.getStringExtra("EXTRA_TOKEN")));
    }

    @Test
    public void aFailedLoadOpensTheNoConnectionDialogOnceAndRetryLoadsAgain() throws Exception {
        DetailActivity activity = open(2222, 9999);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        first.findViewById(R.id.retry).performClick();
        // Retry dismisses the dialog before it loads again.
        assertFalse(first.isShowing());
        // the replay is asked for again, and fails again
        await(() -> ShadowDialog.getShownDialogs().size() == 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The loader stays visible while the screen has no data.
        assertEquals(View.VISIBLE, fragment(activity).binding.loader.getVisibility());
    }
}
