/*
 * Checks a cold start with no session: from the manifest's launcher activity, each screen must
 * finish in turn until the login screen is reached.
 */
package store.pelnelia.dotmacroanwesha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import store.pelnelia.dotmacroanwesha.activity.LoginActivity;

// Starts the app from its launcher activity and prints the screen it reaches (the README's start command).
public class LaunchTest extends AppTest {
    @Test
    public void launchWithNobodySignedInReachesLogin() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("store.pelnelia.dotmacroanwesha");
        // The class comes from the launch intent, so the test follows whatever activity the
        // manifest marks as launcher instead of naming one.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The main looper is paused under Robolectric; idling it three seconds runs anything
        // posted with a delay that short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Activity main = next(splash);
        assertTrue(main.isFinishing());
        Activity screen = next(main);
        assertEquals(LoginActivity.class, screen.getClass());
        System.out.println(screen(screen));
    }
}
