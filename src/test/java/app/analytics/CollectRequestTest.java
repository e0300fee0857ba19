/*
 * Checks the collect URI that a CollectRequest builds, the transmission-type parameter of stored
 * hits, a JSON round trip of a stored hit through CollectRequestSerializer, and how
 * AuthImpl.createResult reads an auth answer. The hit helper fixes one user, one event and one
 * session so that the expected URI can be written out whole, and tearDown stops TestApp after each
 * test.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumMap;

import app.auth.AuthImpl;
import app.config.ConfigSource;
import app.config.TrackingConfig;
import app.playback.PlaybackState;
import app.userinfo.UserInfo;
import connectivity.TransmissionType;
import fr.synonia.play.TestApp;
import kotlinx.serialization.json.Json;

@RunWith(RobolectricTestRunner.class)
public class CollectRequestTest {

    @After
    public void tearDown() throws Exception {
        TestApp.stop();
    }

    /**
     * As the expected URI shows, rank 3 becomes cmsRK=3, the following 7 becomes cmsOP=7, event
     * position 12 becomes cmsPO=12, PAUSE becomes cmsPS=2 and position 600 becomes cmsDU=600.
     */
    private static CollectRequest hit(int consentType, TransmissionType transmission) throws Exception {
        UserInfo userInfo = new UserInfo(2, "SERIAL", consentType, 1, "Show");
        userInfo.position = 600;
        userInfo.consents.put(ParamKey.MEDIA_PROVIDER, "provider");
        userInfo.consents.put(ParamKey.STREAM_CATEGORY, " ");
        userInfo.tags.add("a");
        userInfo.tags.add("");
        userInfo.tags.add("c");
        EnumMap<ParamKey, String> environment = new EnumMap<>(ParamKey.class);
        environment.put(ParamKey.DEVICE_ID, "device");
        TrackingConfig session = new TrackingConfig("access=full|host=http://127.0.0.1:8089/tag/collect|cmsVI=\"42\"", 5L);
        StreamingEvent event = new StreamingEvent(12, null, PlaybackState.PAUSE, 2);
        return new CollectRequest(userInfo, environment, event, session.collectUri, 3, 7, session, transmission);
    }

    private static String withoutCacheBreaker(Uri uri) {
        // The n parameter changes between builds, so it is removed, including a negative value,
        // before URIs are compared.
        return uri.toString().replaceAll("&n=-?[0-9]+", "");
    }

    @Test
    public void buildUriKeepsTheRulesOfTheHit() throws Exception {
        Uri uri = hit(2, TransmissionType.STANDARD).buildUri();
        // Parameters come out in alphabetical order; the blank stream category and the empty
        // second tag give no parameter, so ml2 is missing while ml3 keeps its number, and the
        // quotes around cmsVI are dropped.
        assertEquals("http://127.0.0.1:8089/tag/collect/SERIAL?cmsDU=600&cmsEV=st&cmsOP=7&cmsPL=1&cmsPO=12&cmsPS=2"
                + "&cmsRK=3&cmsSN=Show&cmsVI=42&ct=optin&did=device&dom=provider&ml1=a&ml3=c", withoutCacheBreaker(uri));
        // without consent type 2 the device id stays home; a stored hit says how it was sent, and when
        Uri stored = hit(3, TransmissionType.DISCONNECTED).buildUri();
        assertNull(stored.getQueryParameter("did"));
        assertEquals("disc", stored.getQueryParameter("tt"));
    }

    @Test
    public void aStoredHitLeavesNoTransmissionTypeForTheNextHitOfTheSameUser() throws Exception {
        UserInfo userInfo = new UserInfo(2, "SERIAL", 2, 1, "Show");
        TrackingConfig session = new TrackingConfig("access=full|host=http://127.0.0.1:8089/tag/collect|cmsVI=\"42\"", 5L);
        StreamingEvent event = new StreamingEvent(12, null, PlaybackState.PLAY, 1);
        new CollectRequest(userInfo, new EnumMap<>(ParamKey.class), event, session.collectUri, 1, 0, session, TransmissionType.DISCONNECTED).buildUri();
        // Built for the same UserInfo right after a DISCONNECTED hit, this STANDARD hit must carry
        // no tt.
        Uri next = new CollectRequest(userInfo, new EnumMap<>(ParamKey.class), event, session.collectUri, 2, 12, session, TransmissionType.STANDARD).buildUri();
        assertNull(next.getQueryParameter("tt"));
    }

    @Test
    public void aStoredHitDecodesToTheSameHit() throws Exception {
        CollectRequest hit = hit(2, TransmissionType.DISCONNECTED);
        String json = Json.Default.encodeToString(CollectRequestSerializer.INSTANCE, hit);
        CollectRequest decoded = Json.Default.decodeFromString(CollectRequestSerializer.INSTANCE, json);
        // With the session timestamp at 5, a lastCollectTime of 1005 yields ts=1000, which sorts
        // just before tt.
        decoded.lastCollectTime = 1005L;
        // the time since the session's clock offset goes with a hit sent late
        assertEquals(withoutCacheBreaker(hit.buildUri()).replace("&tt=disc", "&ts=1000&tt=disc"), withoutCacheBreaker(decoded.buildUri()));
    }

    @Test
    public void anUnreadableAuthAnswerGivesAGeneratedSession() {
        TrackingConfig provided = AuthImpl.createResult("access=FULL|host=http://collect/x|cmsVI=\"123\"", 40L);
        assertEquals(ConfigSource.PROVIDED, provided.source);
        assertEquals("123", provided.cmsVi);
        assertEquals(40L, provided.timestamp);
        // An access value that cannot be read makes a generated session, with a numeric cmsVi and
        // the default collect URI in place of the host given in the answer.
        TrackingConfig generated = AuthImpl.createResult("access=UNKNOWN|host=http://collect/x|cmsVI=\"123\"", 0L);
        assertEquals(ConfigSource.GENERATED, generated.source);
        assertTrue(generated.cmsVi.matches("[0-9]+"));
        assertEquals(TrackingConfig.DEFAULT_COLLECT_URI, generated.collectUri);
    }
}
