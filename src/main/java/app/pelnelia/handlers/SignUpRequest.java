/*
 * Sends the sign-up form as a Volley POST to the backend's signup endpoint, with
 * SignUpResponseHandler receiving both success and error callbacks.
 */
package app.pelnelia.handlers;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class SignUpRequest extends StringRequest {
    public final String name;
    public final String email;
    public final String phone;
    public final String password;

    public SignUpRequest(SignUpResponseHandler responseListener, SignUpResponseHandler errorListener, String name1, String email1, String phone1, String password1) {
        // Volley's method code 1 is POST, so the fields go in the request body.
        super(1, "https://store-backend.example/app/signup.php", responseListener, errorListener);
        this.name = name1;
        this.email = email1;
        this.phone = phone1;
        this.password = password1;
    }

    @Override
    public final Map getParams() {
        // Volley calls getParams when building the body and form-encodes this map under the key
        // names shown.
        Map params = new HashMap();

        params.put("u_name", this.name);
        params.put("u_email", this.email);
        params.put("u_phone", this.phone);
        params.put("u_password", this.password);

        return params;
    }
}
