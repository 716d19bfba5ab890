/*
 * A Volley StringRequest whose form body, built when it is sent, maps idKey to id and adds the
 * stored uid.
 */
package requests;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import session.SessionManager;

// The purchase check: POSTs the item's id and the signed-in user's uid.
public final class PaymentVerifyRequest extends StringRequest {
    public final Context context;
    public final String idKey;
    public final String id;
    public final int variant;

    public PaymentVerifyRequest(Context context, String url, Response.Listener listener, Response.ErrorListener errorListener, String idKey, String id, int variant) {
        // Method 1 is Volley's POST, which makes getParams be sent as the body.
        super(1, url, listener, errorListener);
        this.context = context;
        this.idKey = idKey;
        this.id = id;
        this.variant = variant;
    }

    @Override
    public final Map getParams() {
        HashMap params = new HashMap();
        params.put(idKey, id);
        // A new SessionManager reads the uid on each call; with no stored session it is null.
        params.put("uid", new SessionManager(context).getUserDetails().get("uid"));
        return params;
    }
}
