/*
 * Handles three login-screen clicks chosen by kind: 0 toggles password visibility, 1 checks the
 * fields and posts the login request, and any other value opens sign-up. Visibility state lives in
 * the activity's passwordVisible flag. The login path shows the progress dialog, and
 * LoginResponseHandler dismisses it on both success and error.
 */
package app.pelnelia.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import network.RequestQueueHolder;

import org.json.JSONException;
import org.json.JSONObject;

import store.pelnelia.dotmacroanwesha.R;
import store.pelnelia.dotmacroanwesha.activity.LoginActivity;
import store.pelnelia.dotmacroanwesha.activity.SignUpActivity;

public final class AuthClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public AuthClickListener(LoginActivity activity, int type) {
        this.kind = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Each toggle flips the flag and changes the input type and the icon at the same
                // time, so all three stay matched.
                if (loginActivity.passwordVisible) {
                    loginActivity.passwordInput.setInputType(129);
                    loginActivity.passwordToggle.setImageResource(R.drawable.ic_password_hidden);
                    loginActivity.passwordVisible = false;
                } else {
                    loginActivity.passwordInput.setInputType(1);
                    loginActivity.passwordToggle.setImageResource(R.drawable.ic_password_shown);
                    loginActivity.passwordVisible = true;
                }
                EditText editText = loginActivity.passwordInput;
                // After the input type changes, the cursor is placed at the end of the text.
                editText.setSelection(editText.getText().length());
                return;
            case 1:
                String userInput = loginActivity.userInput.getText().toString().trim();
                String password = loginActivity.passwordInput.getText().toString().trim();
                // Both values are trimmed before the check, so input made only of whitespace
                // counts as empty, and then neither the dialog nor the request starts.
                if (userInput.isEmpty() || password.isEmpty()) {
                    Toast.makeText(loginActivity, "Please enter both mobile and password", 0).show();
                    return;
                }
                loginActivity.progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_input", userInput);
                    jsonObject.put("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LoginResponseHandler loginResponseHandler = new LoginResponseHandler(loginActivity);
                LoginResponseHandler loginResponseHandler2 = new LoginResponseHandler(loginActivity);
                String body = jsonObject.toString();
                // JsonObjectRequest sends the object as the POST body. The first handler receives
                // the parsed reply, and the second receives any Volley error.
                JsonObjectRequest loginRequest = new JsonObjectRequest(Request.Method.POST, "https://store.example/app/login.php", jsonObject, loginResponseHandler, loginResponseHandler2);
                // The request is added to the shared queue from RequestQueueHolder, so the click
                // returns at once.
                RequestQueueHolder.getInstance(loginActivity).addToRequestQueue(loginRequest);
                return;
            default:
                int defaultIndex = LoginActivity.DEFAULT_INDEX;
                loginActivity.getClass();
                loginActivity.startActivity(new Intent(loginActivity, SignUpActivity.class));
                return;
        }
    }
}
