/*
 * Handles both outcomes of a Volley string request. The body is parsed as JSON; status success
 * sets the title from product_name and loads the address built from pdf_link, and any parsed reply
 * toasts its message.
 */
package web;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import store.pelnelia.dotmacroanwesha.DriveViewActivity;

// The purchase check's answer for DriveViewActivity: a purchased document opens in its WebView.
public final class VerifyResponseHandler implements Response.Listener, Response.ErrorListener {
    public final DriveViewActivity activity;

    public VerifyResponseHandler(DriveViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            // Any other status only shows the message; a missing key jumps to the catch before
            // anything after it runs.
            if (jsonObject.getString("status").equals("success")) {
                activity.setTitle(jsonObject.getString("product_name"));
                activity.wv.loadUrl("https://store-backend.example/app/" + jsonObject.getString("pdf_link"));
            }
            Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // Concatenation turns a null message into the text null followed by a space.
            Toast.makeText(activity, e.getMessage() + " ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Network and server errors get one fixed retry message.
        Toast.makeText(activity, "Failed to verify payment. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
