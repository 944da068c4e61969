package testsupport;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.v6.ui.mec.MecActivity;

import pellara.widget.app.SpUtil;

/** From the app's start to the meetings list, skipping first-login profile completion. */
public final class MecRun {

    private MecRun() {
    }

    /**
     * Logs in as a user who has completed the profile before: the first-entry flag the log-in sets
     * is cleared once the server has answered and before the login screen moves on.
     */
    public static MecActivity logInToMeetings(String email, String password) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.launch(com.v6.ui.launch.LaunchActivity.class, null);
        Activity login = AppRun.follow(com.cyrozo.ixrodex.ui.login.LoginActivity.class, 20_000);
        AppRun.loginStep(login, email);
        AppRun.idleUntil("password step", () -> "Password".equals(String.valueOf(
                ((TextView) login.findViewById(com.cyrozo.ixrodex.R.id.edit_text)).getHint())), 10_000);
        // a user stored by an earlier run leaves the mark as it is
        SpUtil.getInstance().save("Is_user_first_entry", false);
        ((TextView) login.findViewById(com.cyrozo.ixrodex.R.id.edit_text)).setText(password);
        login.findViewById(com.cyrozo.ixrodex.R.id.btn_submit).performClick();
        // the answer is handled on a background thread, which marks the first entry before asking
        // the main thread to move on: run the main thread a task at a time until the mark is made
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (!SpUtil.getInstance().SP().getBoolean("Is_user_first_entry", false) && !login.isFinishing()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no log-in answer; " + stubserver.StubServer.get().requestLog());
            if (!main.isIdle()) {
                main.runOneTask();
                continue;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        SpUtil.getInstance().save("Is_user_first_entry", false);
        return AppRun.follow(MecActivity.class, 20_000);
    }

    /** Taps the list's profile row, shown with the signed-in user's name, as the user opens my profile. */
    public static void tapProfileRow(MecActivity mec, String name) {
        AppRun.idleUntil("profile row", () -> AppRun.visibleTexts(mec).contains(name), 20_000);
        tap(mec.getWindow().getDecorView(), name);
    }

    /** Clicks the nearest clickable view around the first visible text equal to text, as a tap on it. */
    public static void tap(android.view.View root, String text) {
        android.view.View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) {
            if (!(v.getParent() instanceof android.view.View)) throw new AssertionError("nothing clickable around " + text);
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the last icon of the screen's title bar (the right-hand action). */
    public static void tapIcon(Activity activity) {
        List<android.view.View> icons = new ArrayList<>();
        icons(activity.findViewById(com.cyrozo.ixrodex.R.id.toolbar), icons);
        if (icons.isEmpty()) throw new AssertionError("no icon in the title bar");
        icons.get(icons.size() - 1).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void icons(android.view.View v, List<android.view.View> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) icons(g.getChildAt(i), out);
        }
    }

    /** The texts shown under a view, in view order. */
    public static List<String> texts(android.view.View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
