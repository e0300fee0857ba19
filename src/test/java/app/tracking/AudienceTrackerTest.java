package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.session.TrackingSession;
import analytics.tasks.DisconnectedSessionManager;
import app.analytics.CollectRequest;
import app.analytics.ParamKey;
import app.analytics.StreamingEvent;
import app.analytics.hit.HitRequest;
import app.config.TrackingConfig;
import connectivity.TransmissionType;
import kotlin.Unit;
import app.network2.VideoTokenApi;
import app.playback.PlaybackState;
import app.trackers.StateTrackerListener;
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase;
import fr.synonia.play.TestApp;
import fr.synonia.play.ui.player.PlayerActivity;
import fr.teltaria.network.model.Media;
import stubs.StandInServer;
import stubs.TagRoutes;

/** The audience tag of the player screen, against the stand-in's auth URL and collector. */
@RunWith(RobolectricTestRunner.class)
public class AudienceTrackerTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() throws Exception {
        TagRoutes.down = false;
        TestApp.stop();
    }

    private static String param(String hit, String key) {
        Matcher m = Pattern.compile("[?&]" + key + "=([^&]*)").matcher(hit);
        return m.find() ? m.group(1) : null;
    }

    /** The hits of one stream (other tests' players may have sent some too). */
    private static List<String> hits(String stream) {
        List<String> mine = new ArrayList<>();
        for (String hit : new ArrayList<>(TagRoutes.hits)) {
            if (hit.contains("cmsSN=" + stream + "&")) mine.add(hit);
        }
        return mine;
    }

    /** The rows of one stream waiting in Room (which refuses the main thread). */
    private static int storedHits(String stream) throws InterruptedException {
        int[] count = new int[1];
        Thread reader = new Thread(() -> {
            for (HitRequest row : TagDatabase.provider.getTagDatabase(RuntimeEnvironment.getApplication()).hitDao().getHits()) {
                if (row.serializedHit.contains("\"" + stream + "\"")) count[0]++;
            }
        });
        reader.start();
        reader.join();
        return count[0];
    }

    /** Plays a replay of the stand-in's catalog the way the app's player intent does. */
    private static ActivityController<PlayerActivity> play(String stream) throws Exception {
        Media replay = new Media("http://127.0.0.1:8089/media/replay-2222.wav", stream, 60, 1, "replay", "nrj12", "Divertissement", "vod", null);
        VideoTokenApi api = KoinJavaComponent.get(VideoTokenApi.class);
        String token = api.getVideoToken("test").execute().body().getToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("EXTRA_MEDIA", replay)
                .putExtra("EXTRA_VIDEO_TYPE", 2)
                .putExtra("EXTRA_TOKEN", token);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    /** The VOD tag as PlayerActivity builds it, for a player that stays where the test puts it. */
    private static AudienceTracker vodTag(String stream) {
        AudienceTracker tracker = new AudienceTracker(RuntimeEnvironment.getApplication());
        analytics.VodTagBuilder builder = new analytics.VodTagBuilder(tracker.tagProvider.configuration);
        builder.playerPosition = () -> 12;
        builder.serial = "SERIAL_PLACEHOLDER";
        builder.streamingType = 2;
        builder.streamName = stream;
        tracker.listener = new app.trackers.VodTrackerListener(builder);
        return tracker;
    }

    /** The network announces itself, as Robolectric's ConnectivityManager delivers it to the tag. */
    private static void networkAvailable(AudienceTracker tracker) {
        ConnectivityManager manager = tracker.tagProvider.configuration.environment.connectivityMonitor.connectivityManager;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
    }

    /** Stores hits of the tag's stream from rank 1 to count, as the tag does when the collector is out of reach. */
    private static void store(AudienceTracker tracker, String cmsVi, int count) throws Exception {
        TrackingConfig session = new TrackingConfig("access=FULL|host=http://127.0.0.1:8089/tag/collect|cmsVI=\"" + cmsVi + "\"", 0L);
        TrackingSession.HitQueue store = new TrackingSession.HitQueue();
        for (int rank = 1; rank <= count; rank++) {
            StreamingEvent event = new StreamingEvent(12, null, PlaybackState.PLAY, 1);
            store.enqueue(new CollectRequest(((StateTrackerListener) tracker.listener).userInfo, new EnumMap<>(ParamKey.class), event,
                    session.collectUri, rank, 12, session, TransmissionType.DISCONNECTED), stored -> Unit.INSTANCE);
        }
    }

    /** The session ids of the hits, which must be one that the auth URL gave. */
    private static void assertOneProvidedSession(List<String> hits) {
        String session = param(hits.get(0), "cmsVI");
        assertTrue(session, TagRoutes.sessions.contains(session));
        for (String hit : hits) {
            assertEquals(session, param(hit, "cmsVI"));
        }
    }

    @Test
    public void playingAReplaySendsAuthThenPlayAndStopHitsWithTheSessionsId() throws Exception {
        ActivityController<PlayerActivity> player = play("AudienceMeasurement");
        // the stand-in's media is short: PLAY, then STOP when it ends
        TestApp.await(() -> hits("AudienceMeasurement").size() == 2);
        player.pause().stop().destroy();
        List<String> hits = hits("AudienceMeasurement");
        assertTrue(hits.get(0), hits.get(0).startsWith("/tag/collect/SERIAL_PLACEHOLDER?"));
        assertEquals("1", param(hits.get(0), "cmsPS"));
        assertEquals("1", param(hits.get(0), "cmsRK"));
        assertEquals("3", param(hits.get(1), "cmsPS"));
        assertEquals("2", param(hits.get(1), "cmsRK"));
        assertOneProvidedSession(hits);
    }

    @Test
    public void whilePlayingAPollingHitGoesEvery10s() throws Exception {
        // the VOD tag as PlayerActivity builds it, for a player that stays in PLAY
        AudienceTracker tracker = vodTag("AudiencePolling");
        // polling hits go only while the collector's side is known to answer
        networkAvailable(tracker);
        ((StateTrackerListener) tracker.listener).notifyState(PlaybackState.PLAY);
        TestApp.await(() -> hits("AudiencePolling").size() == 2);
        ((StateTrackerListener) tracker.listener).notifyState(PlaybackState.STOP);
        TestApp.await(() -> hits("AudiencePolling").size() == 3);
        List<String> hits = hits("AudiencePolling");
        assertEquals("st", param(hits.get(0), "cmsEV"));
        assertEquals("po", param(hits.get(1), "cmsEV"));
        assertEquals("1", param(hits.get(1), "cmsPS"));
        assertEquals("3", param(hits.get(2), "cmsPS"));
        assertOneProvidedSession(hits);
    }

    @Test
    public void hitsThatMissTheCollectorWaitInRoomAndGoOutInOrderWhenTheNetworkComesBack() throws Exception {
        TagRoutes.down = true;
        ActivityController<PlayerActivity> player = play("AudienceOffline");
        // PLAY, then STOP when the short media ends
        TestApp.await(() -> storedHits("AudienceOffline") == 2);
        player.pause().stop().destroy();
        assertTrue(hits("AudienceOffline").isEmpty());

        // the back end is there again, and the network callback says the network is back
        TagRoutes.down = false;
        networkAvailable(player.get().playbackTracker);
        TestApp.await(() -> hits("AudienceOffline").size() == 2 && storedHits("AudienceOffline") == 0);
        List<String> hits = hits("AudienceOffline");
        assertEquals("1", param(hits.get(0), "cmsPS"));
        assertEquals("3", param(hits.get(1), "cmsPS"));
        assertEquals("disc", param(hits.get(0), "tt"));
        // their session was generated offline: they go with the one the auth URL gives now
        assertOneProvidedSession(hits);
    }

    @Test
    public void storedHitsGoOutInBatchesOf50UntilTheTableIsEmpty() throws Exception {
        AudienceTracker tracker = vodTag("AudienceBatch");
        store(tracker, "7", 51);
        // a read gives one batch: 50 of the 51 rows
        TestApp.await(() -> storedHits("AudienceBatch") == 50);
        networkAvailable(tracker);
        DisconnectedSessionManager.INSTANCE.launchSend();
        TestApp.await(() -> hits("AudienceBatch").size() == 51 && storedHits("AudienceBatch") == 0);
        assertEquals("51", param(hits("AudienceBatch").get(50), "cmsRK"));
    }

    @Test
    public void aFullBatchThatCannotBeDeletedGoesOutOnceAndStaysStored() throws Exception {
        AudienceTracker tracker = vodTag("AudienceKept");
        networkAvailable(tracker);
        TestApp.idle(500);
        // the database refuses every delete
        SupportSQLiteDatabase db = TagDatabase.provider.getTagDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        db.execSQL("CREATE TRIGGER kept BEFORE DELETE ON HitRequest BEGIN SELECT RAISE(ABORT, 'kept'); END");
        try {
            store(tracker, "8", 50);
            TestApp.await(() -> storedHits("AudienceKept") == 50);
            DisconnectedSessionManager.INSTANCE.launchSend();
            TestApp.await(() -> hits("AudienceKept").size() >= 50);
            TestApp.idle(2000);
            assertEquals(50, hits("AudienceKept").size());
            assertEquals(50, storedHits("AudienceKept"));
        } finally {
            db.execSQL("DROP TRIGGER kept");
            db.execSQL("DELETE FROM HitRequest WHERE serializedHit LIKE ?", new Object[] {"%\"AudienceKept\"%"});
        }
    }
}
