/*
 * Sends auth requests and turns their raw text into TrackingConfig results. requestAuth appends
 * the serial to authUrl, pairs a fresh ServerOffset with the request and its callbacks, and
 * enqueues the request on TagRequestQueue. createResult is the parser AuthCallback uses for both
 * success and error bodies. defaultAuthUrl is read from resources when the class is first loaded.
 */
package app.auth;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.config.TrackingConfig;
import app.tagdb.TagDatabaseProvider;

import kotlin.jvm.functions.Function1;

import coroutine.job.AppContextHolder;

import dispatch.TagRequestQueue;

import fr.synonia.nrj12.R;

import java.lang.ref.Reference;

import errors.ConfigParseException;

import shared.ServerOffset;

import kotlin.text.StringsKt;

public final class AuthImpl implements AuthClient {
  public static final String defaultAuthUrl;
  public final String authUrl;

  static {
    // AppContextHolder.contextRef must already hold a Context before AuthImpl is first used;
    // otherwise the cast yields null, getString throws, and class initialization fails.
    Reference contextRef = AppContextHolder.contextRef;
    Object context = contextRef.get();
    defaultAuthUrl = ((Context) context).getString(R.string.authUrl);
  }

  public AuthImpl(String authUrl) {
    this.authUrl = authUrl;
  }

  public static TrackingConfig createResult(String rawResponse, long timestampOffset) {
    // Null, empty or whitespace-only text skips parsing and goes straight to the fallback.
    if (rawResponse != null && !StringsKt.isBlank(rawResponse)) {
      TrackingConfig result;
      try {
        result = new TrackingConfig(rawResponse, Long.valueOf(timestampOffset));
      } catch (ConfigParseException e) {
        result = TagDatabaseProvider.generateId();
      }
      return result;
    }

    return TagDatabaseProvider.generateId();
  }

  public final void requestAuth(String serial, Function1 onComplete) {
    // The serial becomes one encoded path segment. A base ending in /auth with serial ABC gives
    // .../auth/ABC.
    Uri uri = Uri.parse(this.authUrl).buildUpon().appendPath(serial).build();
    Log.i("MM_AUTH_IMPL", "Send Auth request : " + uri);
    // A new offset holder per request keeps concurrent requests from overwriting each other's
    // clock difference.
    ServerOffset timestampOffset = new ServerOffset();
    // Two separate callback instances are built, one for success and one for errors, but both
    // share onComplete and the offset holder.
    AuthRequest request = new AuthRequest(timestampOffset, this, uri.toString(), new AuthCallback(onComplete, this, timestampOffset), new AuthCallback(onComplete, this, timestampOffset));
    TagRequestQueue.enqueue(request);
  }
}
