/*
 * Wraps a downstream observer with side-effect actions for values, errors and completion, and
 * stops all signals after the first terminal one. Failures thrown by these actions become error
 * signals instead of escaping upstream. The downstream receives this object as its disposable, so
 * disposing it disposes the upstream.
 */
package rx.operators;

import coroutine.job.x_2;
import f9.u;

public final class SafeSubscriber implements v6.d_2, x6.b_2 {
    public final q5.d_2 finallyAction;
    public x6.b_2 upstream;
    /**
     * Set once a completion or error passes; after that, values are dropped and further errors go
     * to x_2.N.
     */
    public boolean done;
    public final v6.d_2 downstream;
    public final q5.d_2 onCompleteAction;
    public final z6.a_2 onErrorAction;
    public final z6.a_2 onNextAction;

    public SafeSubscriber(v6.d_2 downstream, z6.a_2 onNext, z6.a_2 onError, q5.d_2 onComplete, q5.d_2 onFinally) {
        this.downstream = downstream;
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        this.onCompleteAction = onComplete;
        this.finallyAction = onFinally;
    }

    @Override // x6.b_2
    public final void b() {
        this.upstream.b();
    }

    @Override // v6.d_2
    public final void a() {
        if (this.done) {
            return;
        }
        try {
            this.onCompleteAction.getClass();
        } catch (Throwable th) {
            u.J0(th);
            // A failing completion action turns the completion into an error, so the downstream
            // sees f instead of a.
            f(th);
            return;
        }
        this.done = true;
        this.downstream.a();
        try {
            this.finallyAction.getClass();
        } catch (Throwable th2) {
            u.J0(th2);
            x_2.N(th2);
        }
    }

    @Override // v6.d_2
    public final void f(Throwable th) {
        if (this.done) {
            x_2.N(th);
            return;
        }
        // Because done is set before the error action runs, any signal arriving during that action
        // is blocked.
        this.done = true;
        try {
            this.onErrorAction.b(th);
        } catch (Throwable th2) {
            u.J0(th2);
            // The original error and the action's failure are wrapped together, so the downstream
            // still receives the original.
            th = new y6.b_2(th, th2);
        }
        this.downstream.f(th);
        try {
            this.finallyAction.getClass();
        } catch (Throwable th3) {
            u.J0(th3);
            x_2.N(th3);
        }
    }

    @Override // v6.d_2
    public final void h(Object obj) {
        if (this.done) {
            return;
        }
        try {
            this.onNextAction.b(obj);
        } catch (Throwable th) {
            u.J0(th);
            // The upstream is disposed before the error is sent, so no further values arrive from
            // it.
            this.upstream.b();
            f(th);
            return;
        }
        this.downstream.h(obj);
    }

    @Override // v6.d_2
    public final void e(x6.b_2 disposable) {
        // The upstream is stored, and this wrapper passed downstream, only when a7.b_2.d accepts
        // the new disposable.
        if (a7.b_2.d(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.e(this);
        }
    }
}
