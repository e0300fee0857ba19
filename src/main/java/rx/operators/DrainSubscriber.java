/*
 * Inner subscriber of a FlatMapOperator: it hands each value to the shared downstream or to its
 * own queue, and reports completion and errors back to the parent. The parent doubles as an atomic
 * work counter. The thread that raises that counter from 0 emits or drains, while other threads
 * only enqueue and raise the count.
 */
package rx.operators;

import coroutine.job.x_2;

import java.util.concurrent.atomic.AtomicReference;

public final class DrainSubscriber extends AtomicReference implements v6.d_2 {
    public volatile boolean done;
    public final long limit;
    public final FlatMapOperator parent;
    /**
     * Created on the first contended value, or replaced by the upstream disposable when e receives
     * a c7.a_2 reporting mode 1 or 2.
     */
    public volatile c7.d_2 queue;
    public int sourceMode;

    public DrainSubscriber(FlatMapOperator flatMapOperator, long j) {
        this.limit = j;
        this.parent = flatMapOperator;
    }

    @Override // v6.d_2
    public final void a() {
        this.done = true;
        this.parent.drain();
    }

    @Override // v6.d_2
    public final void f(Throwable th) {
        FlatMapOperator flatMapOperator = this.parent;
        // If the parent's error holder rejects the throwable, it goes to x_2.N and this subscriber
        // is not marked done.
        if (!flatMapOperator.errors.a(th)) {
            x_2.N(th);
            return;
        }
        if (!flatMapOperator.done) {
            flatMapOperator.cancelAll();
        }
        this.done = true;
        this.parent.drain();
    }

    @Override // v6.d_2
    public final void h(Object obj) {
        int i = this.sourceMode;
        FlatMapOperator flatMapOperator = this.parent;
        // A nonzero source mode means values are pulled from the queue set in e, so the argument
        // is ignored and only a drain is requested.
        if (i != 0) {
            flatMapOperator.drain();
            return;
        }
        v6.d_2 observer = flatMapOperator.downstream;
        // Emit directly when no drain is running, otherwise queue the value
        if (flatMapOperator.get() != 0 || !flatMapOperator.compareAndSet(0, 1)) {
            c7.d_2 pendingQueue = this.queue;
            if (pendingQueue == null) {
                pendingQueue = new g7.b_2(flatMapOperator.bufferSize);
                this.queue = pendingQueue;
            }
            pendingQueue.d(obj);
            if (flatMapOperator.getAndIncrement() != 0) {
                return;
            }
        } else {
            observer.h(obj);
            if (flatMapOperator.decrementAndGet() == 0) {
                return;
            }
        }
        flatMapOperator.drainLoop();
    }

    @Override // v6.d_2
    public final void e(x6.b_2 disposable) {
        if (a7.b_2.c(this, disposable) && (disposable instanceof c7.a_2)) {
            c7.a_2 queueDisposable = (c7.a_2) disposable;
            int fusionMode = queueDisposable.g();
            // Mode 1 means the queue already holds every value, so this source is marked done and
            // drained at once; mode 2 leaves later h calls to trigger drains.
            if (fusionMode == 1) {
                this.sourceMode = fusionMode;
                this.queue = queueDisposable;
                this.done = true;
                this.parent.drain();
            } else if (fusionMode == 2) {
                this.sourceMode = fusionMode;
                this.queue = queueDisposable;
            }
        }
    }
}
