/*
 * Handles the login reply and always dismisses the progress dialog first. On success it stores the
 * user's session, opens the main screen and closes the login screen. A different status, a
 * malformed reply or a network error leaves the user on the login screen with a toast.
 */
package app.pelnelia.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import store.pelnelia.dotmacroanwesha.activity.LoginActivity;
import store.pelnelia.dotmacroanwesha.activity.MainActivity;

public final class LoginResponseHandler implements Response.Listener, Response.ErrorListener {
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity handle) {
        this.activity = handle;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        LoginActivity loginActivity = this.activity;
        loginActivity.progressDialog.dismiss();
        try {
            // All four user fields are read before the session is created. A missing field throws,
            // so no session is stored and the generic error toast is shown.
            if (jsonObject.getString("status").equals("success")) {
                String uid = jsonObject.getString("uid");
                String name = jsonObject.getString("name");
                String email = jsonObject.getString("email");
                String phone = jsonObject.getString("phone");
                loginActivity.session.createSession(uid, name, email, phone);
                loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                Toast.makeText(loginActivity, jsonObject.getString("message"), 0).show();
                // finish takes the login screen off the back stack after the main screen starts.
                loginActivity.finish();
                return;
            }
            // For any status other than success, the server's message is shown as it is.
            Toast.makeText(loginActivity, jsonObject.getString("message"), 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(loginActivity, "Something went wrong", 0).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoginActivity loginActivity = this.activity;
        loginActivity.progressDialog.dismiss();
        Toast.makeText(loginActivity, "Login Failed", 0).show();
    }
}
