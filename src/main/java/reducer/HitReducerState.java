package reducer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.analytics.StreamingEvent;
import receiver.HitReceiver;

/**
 * The events of one hit-reducer window: at its end only the last event is sent, and only when its
 * state differs from the previous one.
 */
public final class HitReducerState {
    public StreamingEvent currentEvent;
    public StreamingEvent previousEvent;
    public final List<HitReceiver> hitReceivers = new ArrayList<>();
    public Timer timer;
}
