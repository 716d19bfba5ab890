/*
 * Receives the sign-up reply for SignUpActivity. Both callbacks close the progress dialog first. A
 * parsed reply always shows the server's message, and only a false "error" flag moves the user to
 * LoginActivity.
 */
package app.pelnelia.handlers;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import store.pelnelia.dotmacroanwesha.activity.LoginActivity;
import store.pelnelia.dotmacroanwesha.activity.SignUpActivity;

public final class SignUpResponseHandler implements Response.Listener, Response.ErrorListener {
    public final SignUpActivity activity;

    public SignUpResponseHandler(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignUpActivity activity = this.activity;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, error.getMessage() + "Registration failed!.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;

        SignUpActivity activity = this.activity;
        activity.progressDialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // A missing or unconvertible "error" value throws JSONException, which is only logged,
            // so the user sees no message and stays on the form.
            boolean error = jsonObject.getBoolean("error");
            Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

            if (!error) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finish removes the sign-up screen so Back from login doesn't return to it.
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
