/*
 * Lazily makes one Volley queue, built on the application context rather than the caller's, and
 * adds requests to it.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

// The app's one Volley request queue.
public final class RequestQueueHolder {
    public static RequestQueueHolder instance;
    public final RequestQueue requestQueue;

    public RequestQueueHolder(Context context) {
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads can't each build a queue; later calls ignore their context.
     */
    public static synchronized RequestQueueHolder getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueHolder(context);
        }
        return instance;
    }

    public final void addToRequestQueue(Request request) {
        requestQueue.add(request);
    }
}
