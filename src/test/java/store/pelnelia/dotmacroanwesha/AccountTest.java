/*
 * Drives sign-up, login, launch, logout and UID copying through the app's activities, with real
 * requests to the store server that AppTest starts before each test. The helpers fill the form
 * fields and click. They then wait on the main looper until the progress dialog closes, so each
 * check sees the finished response. Results are read from toasts, started intents and the
 * UserSession preferences. fresh gives each sign-up a new phone and e-mail, because registered
 * users outlive a single test.
 */
package store.pelnelia.dotmacroanwesha;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.SystemClock;
import android.widget.*;

import com.android.volley.*;

import java.net.ConnectException;
import java.time.Duration;
import java.util.*;

import network.RequestQueueHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import session.SessionManager;

import store.pelnelia.dotmacroanwesha.activity.*;

// Issue 4: launch, log in, sign up, log out, copy UID, through the app's classes against the stand-in.
public class AccountTest extends AppTest {
    static final String PW = "secret1";

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * This is the preferences file that holds the session; mode 0 is private.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("UserSession", 0);
    }

    /**
     * Takes the next started activity from the shadow, so a second call no longer sees it; gives
     * null when nothing was started.
     */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void click(Activity a, int id) {
        // Clears intents left by earlier clicks, so that started() reports only what this click
        // began.
        shadowOf(app()).clearNextStartedActivities();
        a.findViewById(id).performClick();
    }

    static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static LoginActivity logIn(String user, String password) {
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        a.userInput.setText(user);
        a.passwordInput.setText(password);
        click(a, R.id.btn_login);
        // The dialog closing marks the end of the request, whether it succeeded or not, so the
        // toast and the session are ready to read.
        await(() -> !a.progressDialog.isShowing());
        return a;
    }

    /** Name, phone, e-mail, password. */
    static SignUpActivity signUp(String... fields) {
        SignUpActivity a = buildActivity(SignUpActivity.class).setup().get();
        EditText[] in = {a.editTextName, a.editTextPhone, a.editTextEmail, a.editTextPassword};
        for (int i = 0; i < 4; i++) in[i].setText(fields[i]);
        click(a, R.id.signup);
        await(() -> !a.progressDialog.isShowing());
        return a;
    }

    /** A phone and an e-mail new to the server (it keeps users while the JVM lives). */
    static String[] fresh() {
        // The phone is 9 plus the last nine digits of nanoTime, so 123456789012345 gives
        // 9789012345; the e-mail uses the whole value.
        String n = Long.toString(System.nanoTime());
        return new String[] {"9" + n.substring(n.length() - 9), "r" + n + "@mail.example"};
    }

    static void signIn(String uid) {
        // Writes a logged-in session directly, without a request, as a previous login would leave
        // it.
        new SessionManager(app()).createSession(uid, "Anwesha Roy", "a@mail.example", "5550142");
    }

    @Test
    public void launchWithAStoredLoginShowsTheUser() throws Exception {
        signIn("u42ab");
        long start = SystemClock.uptimeMillis(); // setup() moves the clock on by a frame
        Activity splash = buildActivity(SplashActivity.class).setup().get();
        // Runs the clock to one millisecond short of three seconds after launch; nothing has
        // started yet, and the next millisecond starts MainActivity and finishes the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
        assertNull(started(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());
        Activity main = next(splash);
        assertFalse(main.isFinishing());
        // The name and the UID show upper-cased, and the phone as stored.
        assertEquals("Phone : 5550142", text(main, R.id.phone));
        assertEquals("Name : ANWESHA ROY", text(main, R.id.user_name));
        assertEquals("UID : U42AB", text(main, R.id.uid));
    }

    @Test
    public void logInByEmailAndByPhone() {
        String[] u = fresh();
        signUp("Mira Sen", u[0], u[1], PW);
        for (String user : u) {
            // Clears the session left by the previous round, so each identifier is checked on its
            // own.
            prefs().edit().clear().commit();
            LoginActivity a = logIn(user, PW);
            toast("Login successful");
            assertEquals(MainActivity.class.getName(), started(a));
            assertTrue(a.isFinishing());
            Map<String, ?> s = new TreeMap<>(prefs().getAll());
            // The server picks the uid, so only its form is checked; it is removed before the rest
            // is compared in key order.
            assertTrue(s.remove("uid").toString().matches("u\\d+"));
            assertEquals("{IsUserLoggedIn=true, email=" + u[1] + ", mobileno=" + u[0] + ", name=Mira Sen}", s.toString());
        }
    }

    @Test
    public void logInWithAnEmptyFieldSendsNothing() {
        // A single space counts as empty, just like an empty string; RequestQueueHolder.instance,
        // reset before each test, stays null, which shows that no request was made.
        for (String[] in : new String[][] {{"", PW}, {"5550100", " "}}) {
            logIn(in[0], in[1]);
            toast("Please enter both mobile and password");
        }
        assertNull(RequestQueueHolder.instance);
    }

    @Test
    public void logInWithAWrongPasswordStays() {
        String[] u = fresh();
        signUp("Mira Sen", u[0], u[1], PW);
        LoginActivity a = logIn(u[1], "wrong");
        toast("Invalid credentials");
        assertNull(started(a));
        assertFalse(a.isFinishing());
        // A rejected login stores nothing in the session.
        assertTrue(prefs().getAll().isEmpty());
    }

    // The shared server stays up: the app's queue is stopped, so the real login request is never sent, and it gets
    // Volley's no-connection error through its own error listener (a LoginResponseHandler).
    @Test
    public void logInWithTheServerUnreachableFails() {
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        RequestQueue queue = RequestQueueHolder.getInstance(a).requestQueue;
        queue.stop();
        List<Request<?>> queued = new ArrayList<>();
        // The listener records the request when the stopped queue takes it in, so the test can
        // hand it an error itself on the main thread.
        queue.addRequestEventListener((request, event) -> queued.add(request));
        a.userInput.setText("5550100");
        a.passwordInput.setText(PW);
        click(a, R.id.btn_login);
        assertTrue(a.progressDialog.isShowing());
        queued.get(0).deliverError(new NoConnectionError(new ConnectException("Connection refused")));
        toast("Login Failed");
        assertFalse(a.progressDialog.isShowing());
        assertNull(started(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void eyeButtonAndRegisterButton() {
        LoginActivity a = buildActivity(LoginActivity.class).setup().get();
        EditText p = a.passwordInput;
        p.setText("secret");
        // 129 is text with the password variation and 1 is plain text; each click swaps between
        // them and moves the cursor from 2 to the end, 6.
        assertEquals(129, p.getInputType());
        for (int[] state : new int[][] {{1, 0x7f0800b1}, {129, 0x7f0800b0}}) {
            p.setSelection(2);
            a.passwordToggle.performClick();
            assertEquals(state[0], p.getInputType());
            assertEquals(state[1], shadowOf(a.passwordToggle.getDrawable()).getCreatedFromResId());
            assertEquals(6, p.getSelectionEnd());
        }
        click(a, R.id.btn_rgs);
        assertEquals(SignUpActivity.class.getName(), started(a));
    }

    @Test
    public void signUpANewUserWhoThenLogsIn() {
        String[] u = fresh();
        SignUpActivity a = signUp("Ravi Das", u[0], u[1], PW);
        toast("Registration successful");
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        // The new account can log in at once by e-mail, and the session holds the phone it was
        // registered with.
        logIn(u[1], PW);
        assertEquals(u[1], prefs().getString("email", null));
        assertEquals(u[0], prefs().getString("mobileno", null));
    }

    @Test
    public void signUpWithAnEmptyFieldSendsNothing() {
        for (int i = 0; i < 4; i++) {
            String[] f = {"Ravi Das", "5550100", "ravi@mail.example", PW};
            // Blanks one field per round, so all four are covered.
            f[i] = " ";
            signUp(f);
            toast("Please fill all fields!");
        }
        assertNull(RequestQueueHolder.instance);
    }

    @Test
    public void signUpWithATakenEmailOrPhoneStays() {
        String[] u = fresh(), v = fresh();
        signUp("Ravi Das", u[0], u[1], PW);
        // One round reuses the e-mail and the other the phone; the server rejects either one.
        for (String[] f : new String[][] {{"Ivy", v[0], u[1], PW}, {"Ivy", u[0], v[1], PW}}) {
            SignUpActivity a = signUp(f);
            toast("Email or phone already registered");
            assertNull(started(a));
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void logOutThenTheNextLaunchLandsOnLogin() throws Exception {
        signIn("u7");
        MainActivity m = buildActivity(MainActivity.class).setup().get();
        // Logging out empties the session, starts LoginActivity in a new task and finishes this
        // screen.
        click(m, R.id.menu);
        assertTrue(prefs().getAll().isEmpty());
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(m.isFinishing());
        Activity splash = buildActivity(SplashActivity.class).setup().get();
        // Three seconds lets the splash start MainActivity, which finishes at once without a
        // session and opens LoginActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity main = next(splash);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, next(main).getClass());
    }

    @Test
    public void copyUidInUpperCase() {
        signIn("u77cd");
        MainActivity m = buildActivity(MainActivity.class).setup().get();
        click(m, R.id.uid);
        // The clipboard holds the UID upper-cased, as it is shown on screen.
        assertEquals("U77CD", ((ClipboardManager) m.getSystemService("clipboard")).getText().toString());
        toast("UID Copied Successfully!");
    }
}
