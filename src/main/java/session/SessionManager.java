/*
 * Writes and reads the signed-in user's uid, name, email and phone in the private UserSession
 * preferences, through one editor per instance.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

// The signed-in user, kept in SharedPreferences.
public final class SessionManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        this.preferences = context.getSharedPreferences("UserSession", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    public final void createSession(String uid, String name, String email, String phone) {
        editor.putBoolean("IsUserLoggedIn", true);
        editor.putString("uid", uid);
        editor.putString("name", name);
        editor.putString("email", email);
        editor.putString("mobileno", phone);
        // commit writes synchronously on this thread; its success flag is dropped.
        editor.commit();
    }

    public final HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        for (String key : new String[]{"uid", "name", "email", "mobileno"}) {
            // Unset keys read as null, so before createSession all four keys are present with null
            // values. The phone number sits under mobileno.
            user.put(key, preferences.getString(key, null));
        }
        return user;
    }
}
