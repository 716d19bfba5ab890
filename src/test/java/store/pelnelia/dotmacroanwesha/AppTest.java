package store.pelnelia.dotmacroanwesha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import network.RequestQueueHolder;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.StoreServer;

// Runs the app under Robolectric against the store's stand-in server (stubs/server).
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    @Before
    public void startStore() throws Exception {
        StoreServer.start();
        // Each test starts with no queue, so tests can check whether one was created.
        RequestQueueHolder.instance = null;
        // Clears Picasso's static instance by reflection so this test's application builds a new
        // one; the provider is then registered under the app's authority.
        java.lang.reflect.Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class, "store.pelnelia.dotmacroanwesha.com.squareup.picasso");
    }

    /** Idles the main looper, with short waits for the network, until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        // The deadline uses the wall clock, because network replies come from real threads while
        // the main looper is paused.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Runs the main-thread work posted so far, including delivered responses.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                // Gives worker threads time before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached");
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passes the intent so the new activity sees its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the text view with this id inside the given view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The screen as a user reads it: the activity, then each text view's id and text. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Only shown text views are listed. A view with no id prints "-", and empty text prints
        // the hint in brackets.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            out.append("  ").append(id).append(": ").append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
