/*
 * Resumption frame for TrackingSession.flush. invokeSuspend stores the resumed value, marks state
 * with its sign bit and re-enters flush with this frame, whose public fields hold values kept
 * across suspension.
 */
package analytics.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {

	public TrackingSession source;
	public l8.a_2 context;
	public Object result;
	public int state;
	public boolean flag;
	public final TrackingSession owner;

	public FlushContinuation(TrackingSession source, Continuation continuation) {
		super(continuation);
		this.owner = source;
	}

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // On resumption the boolean argument is always false.
        return this.owner.flush(false, this);
    }
}
