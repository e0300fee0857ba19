package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.analytics.ParamKey;
import app.analytics.hit.HitRequest;
import app.playback.PlaybackState;
import app.trackers.StateTrackerListener;
import coroutine.job.AppContextHolder;
import fr.evdevio.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase;
import stubs.StandInServer;
import stubs.TagRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudienceTrackerTest {

    private static final String STREAM = "AudienceTrackerTest";

    private Context context;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        TagRoutes.hits.clear();
        context = RuntimeEnvironment.getApplication();
        AppContextHolder.contextRef = new WeakReference<>(context);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private interface Condition {
        boolean holds() throws InterruptedException;
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.holds());
    }

    private static String param(String hit, String key) {
        Matcher m = Pattern.compile("[?&]" + key + "=([^&]*)").matcher(hit);
        return m.find() ? m.group(1) : null;
    }

    /** This test's hits (other tests' players may have sent some too). */
    private static List<String> hits() {
        List<String> mine = new ArrayList<>();
        for (String hit : new ArrayList<>(TagRoutes.hits)) {
            if (hit.contains("cmsSN=" + STREAM)) mine.add(hit);
        }
        return mine;
    }

    /** This test's hits waiting in Room (which refuses the main thread). */
    private int storedHits() throws InterruptedException {
        int[] count = new int[1];
        Thread reader = new Thread(() -> {
            for (HitRequest row : TagDatabase.k.getTagDatabase(context).n().getHits()) {
                if (row.serializedHit.contains(STREAM)) count[0]++;
            }
        });
        reader.start();
        reader.join();
        return count[0];
    }

    /** The VOD tag as PlayerActivity builds it for a replay. */
    private AudienceTracker playReplay() {
        AudienceTracker tracker = new AudienceTracker(context);
        a6.b_2 builder = new a6.b_2(tracker.tagProvider.a);
        builder.i = () -> 12;
        builder.c = "SERIAL_PLACEHOLDER";
        builder.d = 2;
        builder.e = STREAM;
        builder.h.put(ParamKey.MEDIA_PROVIDER, "app_sampletv_android");
        builder.j = 600;
        tracker.listener = new b6.c_2(builder);
        return tracker;
    }

    private static void notify(AudienceTracker tracker, PlaybackState state) {
        tracker.state = state;
        ((StateTrackerListener) tracker.listener).notifyState(state);
    }

    @Test
    public void playingSendsAuthThenHitsWithTheSessionId_andOfflineHitsWaitInRoomUntilTheNetworkReturns() throws Exception {
        AudienceTracker tracker = playReplay();
        notify(tracker, PlaybackState.PLAY);
        waitFor(() -> hits().size() == 1);
        // the first polling hit comes 10 s after PLAY
        waitFor(() -> hits().size() == 2);
        notify(tracker, PlaybackState.STOP);
        waitFor(() -> hits().size() == 3);
        String play = hits().get(0);
        String polling = hits().get(1);
        String stop = hits().get(2);
        assertTrue(play, play.startsWith("/tag/collect/SERIAL_PLACEHOLDER?"));
        assertTrue(TagRoutes.sessions.contains(param(play, "cmsVI")));
        assertEquals(param(play, "cmsVI"), param(polling, "cmsVI"));
        assertEquals(param(play, "cmsVI"), param(stop, "cmsVI"));
        assertEquals("po", param(polling, "cmsEV"));
        assertEquals("1", param(play, "cmsPS"));
        assertEquals("3", param(stop, "cmsPS"));

        // the collector goes away: the next session's hits land in Room
        StandInServer.stop();
        notify(tracker, PlaybackState.PLAY);
        notify(tracker, PlaybackState.STOP);
        waitFor(() -> storedHits() == 2);

        // it comes back, and the network callback says so
        StandInServer.start();
        ConnectivityManager manager = tracker.tagProvider.a.environment.liveData.connectivityManager;
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            callback.onAvailable(network);
        }
        waitFor(() -> hits().size() == 5 && storedHits() == 0);
        List<String> resent = hits().subList(3, 5);
        assertEquals("1", param(resent.get(0), "cmsPS"));
        assertEquals("3", param(resent.get(1), "cmsPS"));
        // the session they belonged to was generated offline: they go with the one auth now gives
        String session = param(resent.get(0), "cmsVI");
        assertTrue(TagRoutes.sessions.contains(session));
        assertEquals(session, param(resent.get(1), "cmsVI"));
    }
}
