package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import pellara.widget.app.SpUtil;

/** The way from the app's start into a meeting: log-in, the meetings list, a click on the meeting's row. */
public final class MeetingPath {

    private MeetingPath() {
    }

    /** Logs in (skipping profile completion), opens the named meeting and starts its screen. */
    public static <A extends Activity> A open(String email, String password, String meetingName, Class<A> screen) {
        return open(meetings(email, password), meetingName, screen);
    }

    /** Logs in, skipping profile completion, and starts the meetings list. */
    public static Activity meetings(String email, String password) {
        // a tall screen shows the whole meetings list
        org.robolectric.RuntimeEnvironment.setQualifiers("+h2000dp");
        String before = token();
        AppRun.startAndLogIn(email, password);
        // the log-in marks the first entry in the background before asking the main thread to
        // move on: run the main thread a task at a time until the mark is made
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        // a user kept from an earlier log-in means no mark: then wait for the new user instead
        while (!SpUtil.getInstance().SP().contains("Is_user_first_entry")
                && java.util.Objects.equals(before, token())) {
            if (System.currentTimeMillis() > end) throw new AssertionError("log-in did not finish; token " + before
                    + " -> " + token() + "; " + stubserver.StubServer.get().requestLog());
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
        return AppRun.follow(com.v6.ui.mec.MecActivity.class, 20_000);
    }

    /**
     * Clicks the row showing the text in the meetings list (a community, or a venue holding one
     * meeting, opens at once) and starts the screen it opens.
     */
    public static <A extends Activity> A open(Activity mec, String meetingName, Class<A> screen) {
        try {
            // the list is longer than the screen: scroll on until the row shows
            android.support.v7.widget.RecyclerView list = mec.findViewById(com.cyrozo.ixrodex.R.id.recycler_view);
            AppRun.idleUntil("row of " + meetingName, () -> {
                if (find(mec.getWindow().getDecorView(), meetingName) != null) return true;
                list.scrollBy(0, 100);
                return false;
            }, 20_000);
        } catch (AssertionError e) {
            StringBuilder tree = new StringBuilder();
            dump(mec.getWindow().getDecorView(), "", tree);
            throw new AssertionError(e.getMessage() + "; shown: " + AppRun.visibleTexts(mec) + "\n" + tree, e);
        }
        clickable(find(mec.getWindow().getDecorView(), meetingName)).performClick();
        return AppRun.follow(screen, 20_000);
    }

    private static String token() {
        com.cyrozo.ixrodex.greendao.User u = com.v6.utils.CXGlobalTools.INSTANCE.getCurrentUser();
        return u == null ? null : String.valueOf(u.getToken());
    }

    /** Clicks the view showing the text (or its nearest clickable parent), as the user does. */
    public static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + "; shown: " + AppRun.visibleTexts(activity));
        clickable(v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the old UI's drawer by its toggle in the title bar and taps the row, as the user does. */
    public static void drawer(Activity main, int row) {
        CommunityRun.tapShown(main.findViewById(com.cyrozo.ixrodex.R.id.toggle));
        View v = main.findViewById(row);
        View drawer = main.findViewById(com.cyrozo.ixrodex.R.id.fragment);
        android.support.v4.widget.DrawerLayout layout = main.findViewById(com.cyrozo.ixrodex.R.id.drawerLayout);
        // the drawer slides as the screen is drawn, frame by frame: draw frames as the host does
        AppRun.idleUntil("drawer row shown", () -> {
            frame(main);
            return layout.isDrawerOpen(drawer) && v.isShown() && v.getWidth() > 0;
        }, 5_000);
        CommunityRun.tapShown(v);
        AppRun.idleUntil("drawer closed", () -> {
            frame(main);
            return !layout.isDrawerOpen(drawer) && !drawer.isShown();
        }, 5_000);
    }

    /** Draws the screen once, as the host does each frame; what slides moves on as it is drawn. */
    public static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Drags a list row leftwards by the distance as a finger does, the screen drawn at each step. */
    public static void swipeLeft(Activity activity, View row, float by) {
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() * 0.8f, y = at[1] + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x - by * i / 20, y, 0));
            frame(activity);
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 21 * 16, android.view.MotionEvent.ACTION_UP, x - by, y, 0));
        for (int i = 0; i < 10; i++) {
            AppRun.idleFor(50);
            frame(activity);
        }
    }

    public static View clickable(View v) {
        View c = v;
        while (c != null && !c.isClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        return c == null ? v : c;
    }

    private static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getSimpleName()).append(" vis=").append(v.getVisibility())
                .append(v instanceof TextView ? " text=" + ((TextView) v).getText() : "").append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
        }
    }

    /** Rows may show a text in capitals or broken over lines. */
    private static String norm(String s) {
        return s.trim().replaceAll("\\s+", " ").toLowerCase(java.util.Locale.US);
    }

    /** The first visible view under root whose text is the given text. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && norm(text).equals(norm(String.valueOf(((TextView) v).getText())))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Drags the last dialog's wheel so the row at the position comes to the middle, as the user does. */
    public static void pickInWheel(int position) {
        com.aigestudio.wheelpicker.WheelPicker wheel = lastDialog().findViewById(com.cyrozo.ixrodex.R.id.content);
        float row;
        try {
            java.lang.reflect.Field f = wheel.getClass().getDeclaredField("rowHeight");
            f.setAccessible(true);
            row = f.getFloat(wheel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        float from = 10 * row;
        float to = from - (position - wheel.getSelectedItemPosition()) * row;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, from, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 5, to, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 5, to, 0));
    }

    /** Presses the positive button of the alert shown last (framework or support library). */
    public static void confirm() {
        Dialog d = lastDialog();
        if (d instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a bind to the service class reach the service's own binder, as Android does; returns the service. */
    public static <S extends android.app.Service> S serviceBindable(Class<S> cls) {
        S service = org.robolectric.Robolectric.buildService(cls).create().get();
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), cls), service.onBind(intent));
        return service;
    }

    /** The dialog shown last. */
    public static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
