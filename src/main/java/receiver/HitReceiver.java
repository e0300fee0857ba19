package receiver;

import app.analytics.StreamingEvent;

/**
 * Turns a streaming event into a hit and sends it (a tracking session).
 */
public interface HitReceiver {
    void buildHit(StreamingEvent event);
}
