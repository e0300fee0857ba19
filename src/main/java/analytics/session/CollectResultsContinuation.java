package analytics.session;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for collectResults. The collection and iterator fields let iteration continue
 * where it stopped.
 */
public final class CollectResultsContinuation extends ContinuationImpl {

	public SessionManager source;
	public l8.a_2 context;
	public Collection collected;
	public Collection items;
	public Iterator iterator;
	public Object result;
	public int state;
	public final SessionManager owner;

	public CollectResultsContinuation(SessionManager source, Continuation continuation) {
		super(continuation);
		this.owner = source;
	}

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags resumption, so collectResults keeps using this frame.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectResults(this);
    }
}
