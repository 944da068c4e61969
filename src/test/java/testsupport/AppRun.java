package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Does the host's part for tests and the launcher: starts the backend stand-in, runs the main
 * looper while the app's background work finishes, and starts each activity the app asks for, as
 * Android would.
 */
public final class AppRun {

    public static final String SEED = "stubs/server/seed.json";

    private AppRun() {
    }

    /** Starts the backend stand-in afresh from its seed, on the port the app's host setting names. */
    public static StubServer startServer() {
        try {
            return StubServer.start(SEED, Integer.getInteger("stub.port", 80));
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    public static void idleUntil(String what, BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // the main looper's clock moves on with the wall clock, so timers the app posts come due
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                StubServer server = StubServer.get();
                throw new AssertionError("timed out waiting for " + what + "; backend requests: "
                        + (server == null ? "none" : server.requestLog()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, letting timers and background answers arrive. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app asked Android to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class, and starts it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Class<A> cls, long timeoutMillis) {
        Intent[] found = new Intent[1];
        idleUntil("start of " + cls.getSimpleName(), () -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        return launch(cls, found[0]);
    }

    /** Starts the next activity the app asks for, whatever its class; null if none comes. */
    @SuppressWarnings("unchecked")
    public static Activity followAny(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = nextStarted()) == null || next.getComponent() == null) {
            if (System.currentTimeMillis() > end) return null;
            idleFor(50);
        }
        try {
            return launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Types into the login screen's current step and presses its button, as the user does; ticks
     * the terms box when the screen shows it.
     */
    public static void loginStep(Activity login, String text) {
        android.widget.EditText input = login.findViewById(com.cyrozo.ixrodex.R.id.edit_text);
        input.setText(text);
        View terms = login.findViewById(com.cyrozo.ixrodex.R.id.term_of_use);
        if (terms != null && terms.getVisibility() == View.VISIBLE) {
            ((android.widget.CheckBox) login.findViewById(com.cyrozo.ixrodex.R.id.login_term_check)).setChecked(true);
        }
        login.findViewById(com.cyrozo.ixrodex.R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message the login screen's current step shows under its input. */
    public static String loginMessage(Activity login) {
        return ((TextView) login.findViewById(com.cyrozo.ixrodex.R.id.error_text)).getText().toString();
    }

    /**
     * From the app's start: the splash, then the login screen, then both steps of the log-in.
     * Returns the login screen once the password is sent; follow the screen the app goes to next.
     */
    public static Activity startAndLogIn(String email, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(com.v6.ui.launch.LaunchActivity.class, null);
        Activity login = follow(com.cyrozo.ixrodex.ui.login.LoginActivity.class, 20_000);
        loginStep(login, email);
        idleUntil("password step", () -> "Password".equals(String.valueOf(
                ((TextView) login.findViewById(com.cyrozo.ixrodex.R.id.edit_text)).getHint())), 10_000);
        loginStep(login, password);
        return login;
    }

    /** The texts shown on the activity's screen, in view order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
