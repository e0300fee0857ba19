/*
 * Sends analytics hits as HTTP GET requests through TagRequestQueue, tagging each with a
 * User-Agent built once from EnvironmentDataProvider. send turns the CollectRequest into a URI and
 * wraps it in a UserAgentRequest, which reads userAgent back from this sender when Volley asks for
 * headers. Failures reach the caller's onError through a FunctionWrapper, which logs them first.
 */
package app.hits;

import android.net.Uri;
import android.util.Log;

import app.analytics.CollectRequest;
import app.analytics.ParamKey;
import app.core.EnvironmentDataProvider;

import kotlin.jvm.internal.Intrinsics;

import dispatch.TagRequestQueue;

import kotlin.jvm.functions.Function1;

import handlers.ResponseCallback;

import java.util.AbstractMap;
import java.util.Locale;

import transport.HitTransport;

public final class HitSender implements HitTransport {
    /**
     * Fixed after construction; every UserAgentRequest made by this sender reads it in getHeaders.
     */
    public final String userAgent;

    /**
     * userAgent is built once. Each missing part becomes an empty string, so the header never
     * contains "null". With versionName "App", versionCode "2.1", version "5", tag "Player" and deviceTypeName "home"
     * it reads "App/2.1 eStat SDK v5 player home".
     */
    public HitSender(EnvironmentDataProvider environmentDataProvider) {
        String tagName;
        String version;
        String deviceTypeName;
        Intrinsics.checkNotNullParameter(environmentDataProvider, "environmentDataProvider");
        String versionName = environmentDataProvider.appVersionName;
        if (versionName == null) {
            versionName = "";
        }
        String versionCode = environmentDataProvider.appVersionCode;
        if (versionCode == null) {
            versionCode = "";
        }
        AbstractMap settings = environmentDataProvider.settings;
        // Settings values are cast to String, so a non-String value stored under either key throws
        // ClassCastException here.
        String rawTagName = (String) settings.get(ParamKey.TAG_NAME);
        if (rawTagName == null) {
            tagName = "";
        } else {
            // Locale.ROOT keeps the lowercase form the same whatever the device language is.
            tagName = rawTagName.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(tagName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        String rawVersion = (String) settings.get(ParamKey.TAG_VERSION);
        if (rawVersion == null) {
            version = "";
        } else {
            version = rawVersion;
        }
        String rawDeviceTypeName = environmentDataProvider.deviceTypeName;
        if (rawDeviceTypeName == null) {
            deviceTypeName = "";
        } else {
            deviceTypeName = rawDeviceTypeName;
        }
        // The separating spaces remain when parts are empty: with no tag name and no device type
        // the string ends "v5" followed by two spaces.
        this.userAgent = versionName + "/" + versionCode + " eStat SDK v" + version + " " + tagName + " " + deviceTypeName;
    }

    @Override
    public void send(CollectRequest hit, Function1 onError) {
        Intrinsics.checkNotNullParameter(hit, "hit");
        Intrinsics.checkNotNullParameter(onError, "onError");
        Uri uri = hit.buildUri();
        Log.d("MM_NETWORK_HIT_SENDER", "Send GET request to URL : " + uri);
        String url = uri.toString();
        // ResponseCallback(14) receives the response; onError, wrapped with kind 0, is reached
        // through the wrapper's onErrorResponse.
        TagRequestQueue.enqueue(new UserAgentRequest(this, url, new ResponseCallback(14), new FunctionWrapper(onError, 0)));
    }
}
