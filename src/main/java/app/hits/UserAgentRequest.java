/*
 * Volley GET string request that adds a User-Agent header taken from the HitSender that created
 * it.
 */
package app.hits;

import handlers.ResponseCallback;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class UserAgentRequest extends StringRequest {
    public final HitSender sender;

    public UserAgentRequest(HitSender sender, String url, ResponseCallback listener, FunctionWrapper errorListener) {
        super(url, listener, errorListener);
        this.sender = sender;
    }

    @Override
    public final Map getHeaders() {
        // A new map on each call, holding only this one header.
        HashMap hashMap = new HashMap();
        hashMap.put("User-Agent", this.sender.userAgent);
        return hashMap;
    }
}
