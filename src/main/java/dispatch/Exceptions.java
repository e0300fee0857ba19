package dispatch;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import coroutine.job.AppContextHolder;

/**
 * The tag's one Volley request queue (auth requests and hits), made on first use.
 */
public final class Exceptions {
    private static RequestQueue queue;

    private Exceptions() {}

    public static synchronized void enqueue(Request<?> request) {
        if (queue == null) {
            queue = Volley.newRequestQueue((Context) AppContextHolder.contextRef.get());
        }
        queue.add(request);
    }
}
