package transport;

import app.analytics.CollectRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends one hit; onError gets the VolleyError of a hit that did not reach the collector.
 */
public interface HitTransport {
    void send(CollectRequest hit, Function1<Object, Unit> onError);
}
