package fr.synonia.play.ui.player;

import static fr.synonia.play.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import app.network2.VideoTokenApi;
import app.player.VideoPlayer;

import fr.synonia.nrj12.R;
import fr.teltaria.network.model.Media;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fr.synonia.play.TestApp;
import stubs.StandInServer;
import stubs.TokenRoute;

/** The player screen against the stand-in server: its media route and its token route. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /** Player states (app.enums.StateMapper): PLAYING, PAUSED and ERROR. */
    private static final int PLAYING = 4;
    private static final int PAUSED = 5;
    private static final int ERROR = 6;

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    @After
    public void stopKoin() throws Exception {
        // Stops Koin and clears Picasso's singleton, so the next test's application can start both
        // again.
        TestApp.stop();
    }

    @Test
    public void replayPlaysWithItsTokenAndKeysShowTheController() {
        Media replay = media("replay-2222.wav", "vod");
        String token = token();
        PlayerActivity activity = open(replay, 2, token).get();
        VideoPlayer player = activity.videoPlayerManager.videoPlayer;
        // await runs the main looper in 20 ms steps until the state is PLAYING, failing after 30
        // s.
        await(() -> player.playbackState == PLAYING);
        // A replay gets the token as a token query parameter on the media URL.
        assertEquals(replay.getMediaUrl() + "?token=" + token, player.url);
        assertEquals(View.VISIBLE, activity.binding.playerView.getVisibility());
        assertEquals(View.GONE, activity.binding.playerError.getVisibility());
        assertEquals(View.GONE, activity.binding.errorTextView.getVisibility());
        // Two seconds of looper clock let the controller show its progress bar.
        idle(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findBindingView(R.id.exo_progress).getVisibility());

        PlayerView playerView = activity.binding.playerView;
        // With the controller hidden and focus cleared, D-pad up must bring the controller back
        // and give it focus.
        playerView.hideController();
        playerView.clearFocus();
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(playerView.isControllerVisible());
        assertTrue(playerView.hasFocus());
    }

    @Test
    public void liveUsesHdntsAndHidesTheTimeline() {
        Media live = media("live-nrj12.wav", "live");
        String token = token();
        PlayerActivity activity = open(live, 1, token).get();
        VideoPlayer player = activity.videoPlayerManager.videoPlayer;
        await(() -> player.playbackState == PLAYING);
        // A live stream gets the token as hdnts instead of token.
        assertEquals(live.getMediaUrl() + "?hdnts=" + token, player.url);
        idle(Duration.ofSeconds(2));
        // For live, duration, position and progress are INVISIBLE, keeping their space rather than
        // being GONE.
        assertEquals(View.INVISIBLE, activity.findBindingView(R.id.exo_duration).getVisibility());
        assertEquals(View.INVISIBLE, activity.findBindingView(R.id.exo_position).getVisibility());
        assertEquals(View.INVISIBLE, activity.findBindingView(R.id.exo_progress).getVisibility());
    }

    @Test
    public void refusedTokenFetchesANewOneAndPlays() {
        Media replay = media("replay-2222.wav", "vod");
        String stale = token();
        // After every issued token is expired, the stale token is refused, so the player has to
        // fetch a new one before it plays.
        TokenRoute.expireAll();
        PlayerActivity activity = open(replay, 2, stale).get();
        VideoPlayer player = activity.videoPlayerManager.videoPlayer;
        await(() -> player.playbackState == PLAYING);
        // activity.token holds the token in use, which must now differ from the one passed in.
        assertNotEquals(stale, activity.token);
        assertEquals(replay.getMediaUrl() + "?token=" + activity.token, player.url);
    }

    @Test
    public void unreachableMediaShowsTheErrorView() {
        Media media = media("replay-2222.wav", "vod");
        // A media URL the test expects nothing to answer, so playback reaches ERROR.
        media.setMediaUrl("http://127.0.0.1:9/media/unknown");
        PlayerActivity activity = open(media, 2, token()).get();
        await(() -> activity.videoPlayerManager.videoPlayer.playbackState == ERROR);
        // On error the player view is gone and both error views show.
        assertEquals(View.GONE, activity.binding.playerView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.playerError.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.errorTextView.getVisibility());
    }

    @Test
    public void pauseThenBackLeavesAndReleasesThePlayer() {
        ActivityController<PlayerActivity> controller = open(media("replay-2222.wav", "vod"), 2, token());
        PlayerActivity activity = controller.get();
        VideoPlayer player = activity.videoPlayerManager.videoPlayer;
        await(() -> player.playbackState == PLAYING);
        // pause takes the player to PAUSED and resume back to PLAYING.
        controller.pause();
        await(() -> player.playbackState == PAUSED);
        controller.resume();
        await(() -> player.playbackState == PLAYING);
        // Back as a whole key press finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // The rest of the lifecycle releases the player; after it the ExoPlayer is idle and both
        // listener lists are empty.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(player.stateListeners.isEmpty());
        assertTrue(player.positionListeners.isEmpty());
    }

    /** A media of the stand-in's catalog, as its content API gives it. */
    private static Media media(String name, String streamingType) {
        return new Media("http://127.0.0.1:8089/media/" + name, name, 60, 1, streamingType.equals("live") ? "live" : "replay",
                "nrj12", "Divertissement", streamingType, null);
    }

    /** A token from the token route, asked for through the app's own token API. */
    private static String token() {
        try {
            // Needs Koin started, as the application under test does, before it is called.
            VideoTokenApi api = KoinJavaComponent.get(VideoTokenApi.class);
            // execute runs the call on the test thread; an IOException becomes a test failure.
            return api.getVideoToken("test").execute().body().getToken();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the player the way the app's player intent does. */
    private static ActivityController<PlayerActivity> open(Media media, int videoType, String token) {
        // The extras match those the player reads; EXTRA_POSITION is put as a long, 0.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("EXTRA_MEDIA", media)
                .putExtra("EXTRA_VIDEO_TYPE", videoType)
                .putExtra("EXTRA_POSITION", 0L)
                .putExtra("EXTRA_TOKEN", token);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    private static void idle(Duration duration) {
        // Moves the paused main looper's clock in 50 ms steps, running the tasks due at each step;
        // unlike TestApp.idle, no real time passes.
        for (long ms = 0; ms < duration.toMillis(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
