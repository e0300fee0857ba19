/*
 * Wraps an observer so that each response reaches it as a MediaRequestHandler holding the response
 * and null. An error reaches it as a MediaRequestHandler holding null and the error, followed by
 * onComplete. Downstream therefore sees failures as values rather than as onError.
 */
package app.media.core;

import java.util.Objects;

import network.retrofit.adapter.ApiResponse;

import reactive.plugins.ErrorHooks;

import reactive.util.FatalErrors;

public final class SafeObserver implements reactive.Observer {

 public final reactive.Observer delegate;

 public SafeObserver(reactive.Observer observer) {
  this.delegate = observer;
 }

 @Override
 public final void onComplete() {
  this.delegate.onComplete();
 }

 @Override
 public final void onSubscribe(reactive.disposables.Disposable disposable) {
  this.delegate.onSubscribe(disposable);
 }

 /**
  * If delivering the error value throws, including the NullPointerException raised for a null
  * error, that failure goes to the delegate's onError instead.
  */
 @Override
 public final void onError(Throwable error) {
  reactive.Observer observer = this.delegate;
  try {
   if (error == null) {
    throw new NullPointerException("error == null");
   }
   MediaRequestHandler result = new MediaRequestHandler(null, error);

   observer.onNext(result);
  } catch (Throwable deliveryError) {
   try {
    observer.onError(deliveryError);
   } catch (Throwable nestedError) {
    FatalErrors.throwIfFatal(nestedError);
    ErrorHooks.onError(new reactive.exceptions.CompositeException(deliveryError, nestedError));
   }
   // Returns so that onComplete does not follow a failed delivery.
   return;
  }
  observer.onComplete();
 }

 /**
  * A null response throws a NullPointerException with the message "response == null" before the
  * delegate is called.
  */
 @Override
 public final void onNext(Object response) {
  ApiResponse response2 = (ApiResponse) response;
  Objects.requireNonNull(response2, "response == null");
  MediaRequestHandler result = new MediaRequestHandler(response2, null);

  this.delegate.onNext(result);
 }
}
