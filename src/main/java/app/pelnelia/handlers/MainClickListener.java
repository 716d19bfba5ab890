/*
 * Handles the main screen's clicks, chosen by the kind set at construction. Kind 0 logs out, 1 to
 * 3 open external apps, 4 copies the user's uid, and 5 shows a notice. Kinds 6 to 8 open the book,
 * ebook and magazine screens, and 9, 10 and any other value open the web view screen with a title
 * and a page address. All the state it touches belongs to MainActivity and its session manager.
 */
package app.pelnelia.handlers;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import store.pelnelia.dotmacroanwesha.WebviewActivity;
import store.pelnelia.dotmacroanwesha.activity.BookActivity;
import store.pelnelia.dotmacroanwesha.activity.EbookActivity;
import store.pelnelia.dotmacroanwesha.activity.LoginActivity;
import store.pelnelia.dotmacroanwesha.activity.MagazineActivity;
import store.pelnelia.dotmacroanwesha.activity.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int type) {
        this.kind = type;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Logout clears every stored preference and commits them at once, before the login
                // screen starts, so the next screen sees an empty session.
                SharedPreferences.Editor editor = mainActivity.manager.editor;
                editor.clear();
                editor.commit();
                Intent intent = new Intent(mainActivity, LoginActivity.class);
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                mainActivity.startActivity(intent);
                // Finishing after the login screen starts takes this screen off the back stack.
                mainActivity.finish();
                return;
            case 1: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                // If no app can handle the intent, the exception is caught and only logged, and
                // the click does nothing. Cases 2 and 3 follow the same pattern.
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/15550100000"));
                    // The text extra travels with the view intent.
                    intent2.putExtra("android.intent.extra.TEXT", "Please help me.");
                    mainActivity.startActivity(intent2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                try {
                    mainActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+15550100000")));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
            case 3: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                try {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/@examplechannel")));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            }
            case 4: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                ClipboardManager clipboardManager = (ClipboardManager) mainActivity.getSystemService("clipboard");
                // The uid comes from the session details map. requireNonNull throws a
                // NullPointerException when no uid is stored, so this click relies on a signed-in
                // user.
                String uid = mainActivity.manager.getUserDetails().get("uid");
                Objects.requireNonNull(uid);
                // The uid is copied in upper case, so ab12 becomes AB12.
                clipboardManager.setText(uid.toUpperCase());
                Toast.makeText(mainActivity, "UID Copied Successfully!", 0).show();
                return;
            }
            case 5: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                // Kind 5 only shows a toast and starts nothing.
                Toast.makeText(mainActivity, "Try sometimes Later", 0).show();
                return;
            }
            case 6: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, BookActivity.class));
                return;
            }
            case 7: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, EbookActivity.class));
                return;
            }
            case 8: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, MagazineActivity.class));
                return;
            }
            case 9: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                // WebviewActivity gets the page title and address in the title and url extras.
                // Cases 9 and 10 and the default differ only in these two values.
                mainActivity.startActivity(new Intent(mainActivity, WebviewActivity.class).putExtra("title", "About Us").putExtra("url", "https://store.example/app/about_us.php"));
                return;
            }
            case 10: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, WebviewActivity.class).putExtra("title", "Privacy Policy").putExtra("url", "https://store.example/app/privacy_policy.php"));
                return;
            }
            default: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, WebviewActivity.class).putExtra("title", "Terms & Conditions").putExtra("url", "https://store.example/app/terms_condition.php"));
                return;
            }
        }
    }
}
