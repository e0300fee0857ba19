/*
 * Resumption frame for TrackingSession.sendEvent. The event field can hold the event across a
 * suspension, and invokeSuspend stores the resumed value, marks state and re-enters sendEvent.
 */
package analytics.session;

import app.analytics.StreamingEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendEventContinuation extends ContinuationImpl {

	public TrackingSession source;
	public StreamingEvent event;
	public l8.a_2 context;
	public Object result;
	public int state;
	public final TrackingSession owner;

	public SendEventContinuation(TrackingSession source, Continuation continuation) {
		super(continuation);
		this.owner = source;
	}

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes a null event, so anything sendEvent needs after resuming has to come
        // from this frame.
        return this.owner.sendEvent(null, this);
    }
}
