package handlers;

import android.util.Log;

import com.android.volley.Response;

/**
 * The listener of a hit the collector accepted (kind 14 of a lambda class): it logs.
 */
public final class ResponseCallback implements Response.Listener<String> {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        Log.d("MM_NETWORK_HIT_SENDER", "[SUCCESS] Hit sent");
    }
}
