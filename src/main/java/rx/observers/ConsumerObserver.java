/*
 * An Observer that forwards each item to a single Consumer, keeping its upstream Disposable in the
 * AtomicReference it extends. Callers supply only the item consumer. The error, completion and
 * subscribe handlers come from defaults in Exceptions. onSubscribe stores the upstream through
 * DisposableHelper.setOnce. Each terminal signal swaps in DISPOSED before running its handler, so
 * later items are ignored. An error arriving after termination goes to
 * AppContextHolder.onUndeliverable.
 */
package rx.observers;

import actions.Action;

import consumers.Consumer;

import coroutine.job.AppContextHolder;

import disposables.Disposable;

import errors.Exceptions;

import exceptions.CompositeException;

import fallbacks.DefaultConsumer;

import helpers.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Observer;

public final class ConsumerObserver extends AtomicReference implements Observer, Disposable {
  public final Consumer onNextAction;
  public final Consumer onErrorAction;
  public final Action onCompleteAction;
  public final Consumer onSubscribeAction;

  public ConsumerObserver(Consumer onNextAction) {
    // The three handlers are fixed at construction from shared defaults in Exceptions.
    DefaultConsumer errorConsumer = Exceptions.defaultErrorConsumer;
    Action completeAction = Exceptions.emptyAction;
    DefaultConsumer subscribeConsumer = Exceptions.defaultSubscribeConsumer;
    this.onNextAction = onNextAction;
    this.onErrorAction = errorConsumer;
    this.onCompleteAction = completeAction;
    this.onSubscribeAction = subscribeConsumer;
  }

  @Override
  public final void onComplete() {
    Object current = this.get();
    DisposableHelper disposed = DisposableHelper.DISPOSED;
    if (current != disposed) {
      // The observer is marked terminated before its handler runs, so a re-entrant signal sees
      // DISPOSED and is dropped.
      this.lazySet(disposed);

      try {
        this.onCompleteAction.getClass();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        AppContextHolder.onUndeliverable(e);
      }
    }
  }

  @Override
  public final void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public final void onSubscribe(Disposable disposable) {
    // The subscribe hook runs only when setOnce accepts this upstream.
    if (DisposableHelper.setOnce(this, disposable)) {
      try {
        this.onSubscribeAction.accept(this);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // If the hook fails, the upstream is disposed and the failure is reported through onError.
        // The stored reference is not DISPOSED yet, so that error is delivered.
        disposable.dispose();
        onError(e);
      }
    }
  }

  @Override
  public final void onError(Throwable throwable) {
    Object current = this.get();
    DisposableHelper disposed = DisposableHelper.DISPOSED;
    if (current != disposed) {
      this.lazySet(disposed);

      try {
        this.onErrorAction.accept(throwable);
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        // A failing error handler loses neither throwable, because both travel together in a
        // CompositeException.
        AppContextHolder.onUndeliverable(new CompositeException(throwable, e));
      }
    } else {
      // An error after termination is passed to the undeliverable hook rather than dropped.
      AppContextHolder.onUndeliverable(throwable);
    }
  }

  @Override
  public final void onNext(Object t) {
    if (this.get() != DisposableHelper.DISPOSED) {
      try {
        this.onNextAction.accept(t);
      } catch (Throwable e) {
        // A failing item consumer disposes the upstream so no further items arrive, then reports
        // the failure as an error.
        Exceptions.throwIfFatal(e);
        ((Disposable) this.get()).dispose();
        onError(e);
      }
    }
  }
}
