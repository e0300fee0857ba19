/*
 * Turns the outcome of an auth HTTP call into a TrackingConfig and passes it to the onComplete
 * function. The same class serves as both the success and the error listener. Success parses the
 * response body. Error parses the error's response body when one exists and otherwise uses
 * TagDatabaseProvider.generateId(). The ServerOffset is shared with the AuthRequest, and its
 * offset is read only when the result is delivered.
 */
package app.auth;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.config.TrackingConfig;
import app.tagdb.TagDatabaseProvider;

import kotlin.jvm.functions.Function1;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import shared.ServerOffset;

public final class AuthCallback implements Response.Listener, Response.ErrorListener {
  public final Function1 onComplete;
  public final AuthImpl authImpl;
  public final ServerOffset serverOffset;

  public AuthCallback(Function1 onComplete, AuthImpl authImpl, ServerOffset serverOffset) {
    this.onComplete = onComplete;
    this.authImpl = authImpl;
    this.serverOffset = serverOffset;
  }

  @Override
  public final void onResponse(Object response) {
    String body = (String) response;
    Log.i("MM_AUTH_IMPL", "[SUCCESS] Auth called");
    // The cast holds because the StringRequest delivers the decoded body as a String.
    onComplete.invoke(AuthImpl.createResult(body, serverOffset.offset));
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    Log.e("MM_AUTH_IMPL", "Error while calling Auth : " + error);
    NetworkResponse networkResponse;
    byte[] rawResponse;
    // A failure can arrive with no error object or no network response (for example when no reply
    // was received), so both are checked before the body is read.
    if (error != null && (networkResponse = error.networkResponse) != null) {
      rawResponse = networkResponse.data;
    } else {
      rawResponse = null;
    }
    TrackingConfig result;
    if (rawResponse != null) {
      byte[] data = error.networkResponse.data;
      Charset charset = StandardCharsets.UTF_8;
      // The body is decoded as UTF-8 whatever charset the response declares.
      result = AuthImpl.createResult(new String(data, charset), serverOffset.offset);
    } else {
      result = TagDatabaseProvider.generateId();
    }

    // On either path onComplete is invoked exactly once per delivered callback.
    onComplete.invoke(result);
  }
}
