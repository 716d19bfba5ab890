/*
 * A StringRequest whose form parameters hold a single cat_id, chosen by the variant given at
 * construction. Variants 0 and 1 each send their own value, while variants 2, 3 and 4 and any
 * other value all send the same one.
 */
package app.pelnelia.handlers;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class CategoryRequest extends StringRequest {
    public final int variant;

    /**
     * The method, address and both listeners go straight to StringRequest; only the variant is
     * kept here.
     */
    public CategoryRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int variant) {
        super(method, url, listener, errorListener);
        this.variant = variant;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap;
        // Each call builds a new map, so a change made to one result does not affect later calls.
        switch (this.variant) {
            case 0:
                hashMap = new HashMap();
                hashMap.put("cat_id", "z");
                return hashMap;
            case 1:
                hashMap = new HashMap();
                hashMap.put("cat_id", "2");
                return hashMap;
            case 2:
                hashMap = new HashMap();
                hashMap.put("cat_id", "v");
                return hashMap;
            case 3:
                hashMap = new HashMap();
                hashMap.put("cat_id", "v");
                return hashMap;
            case 4:
                hashMap = new HashMap();
                hashMap.put("cat_id", "v");
                return hashMap;
            default:
                hashMap = new HashMap();
                hashMap.put("cat_id", "v");
                return hashMap;
        }
    }
}
