package dispatch;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import coroutine.job.AppContextHolder;

/**
 * The tag's one Volley request queue (auth requests and hits), made on first use as
 * Volley.newRequestQueue makes it on API 9 and later, but with one network thread, so that hits
 * reach the collector in the order they are sent.
 */
public final class TagRequestQueue {
    private static RequestQueue queue;

    private TagRequestQueue() {}

    public static synchronized void enqueue(Request<?> request) {
        if (queue == null) {
            Context context = (Context) AppContextHolder.contextRef.get();
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()), 1);
            queue.start();
        }
        queue.add(request);
    }
}
