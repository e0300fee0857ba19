/*
 * Resumption frame for SessionManager.startSession. invokeSuspend stores the resumed value, marks
 * state with its sign bit and re-enters the static startSession with the owning manager and this
 * frame.
 */
package analytics.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartSessionContinuation extends ContinuationImpl {

	public SessionManager source;
	public l8.a_2 context;
	public Object result;
	public int state;
	public final SessionManager owner;

	public StartSessionContinuation(SessionManager source, Continuation continuation) {
		super(continuation);
		this.owner = source;
	}

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The owner captured at construction is passed explicitly because startSession is static.
        return SessionManager.startSession(this.owner, this);
    }
}
