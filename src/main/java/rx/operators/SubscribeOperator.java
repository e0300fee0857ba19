/*
 * Observable that attaches value and error callbacks to a source. Each subscriber is wrapped in a
 * SafeSubscriber carrying those callbacks, with u.l as both the completion and the finally action.
 */
package rx.operators;

import f9.u;

public final class SubscribeOperator extends UpstreamObservable {
    public final q5.d_2 finallyAction;
    public final q5.d_2 onCompleteAction;
    public final z6.a_2 onErrorAction;
    public final z6.a_2 onNextAction;

    public SubscribeOperator(v6.c_2 source, z6.a_2 consumer, z6.a_2 consumer2) {
        super(source);
        q5.d_2 emptyAction = u.l;
        this.onNextAction = consumer;
        this.onErrorAction = consumer2;
        this.onCompleteAction = emptyAction;
        this.finallyAction = emptyAction;
    }

    /**
     * A new SafeSubscriber is built for each subscriber, so its done flag is never shared between
     * subscriptions.
     */
    @Override // v6.b_2
    public final void e(v6.d_2 observer) {
        ((v6.b_2) this.source).d(new SafeSubscriber(observer, this.onNextAction, this.onErrorAction, this.onCompleteAction, this.finallyAction));
    }
}
