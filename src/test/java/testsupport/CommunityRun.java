package testsupport;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.mec.MecActivity;


/** From the app's start to the Community meeting c1 (HomeActivity), as the user goes there. */
public final class CommunityRun {

    private CommunityRun() {
    }

    /** Logs in (skipping the first-login profile pages), and taps the community on the meetings list. */
    public static HomeActivity openCommunity(String email, String password) {
        return openMeeting(email, password, "PARTNER\nCOMMUNITY", HomeActivity.class);
    }

    /** Logs in as openCommunity does, taps the meetings-list row showing the text, and starts the screen it opens. */
    public static <A extends Activity> A openMeeting(String email, String password, String rowText, Class<A> screen) {
        MecActivity mec = MecRun.logInToMeetings(email, password);
        AppRun.idleUntil("meeting row", () -> findText(mec.getWindow().getDecorView(), rowText) != null, 15_000);
        View row = findText(mec.getWindow().getDecorView(), rowText);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return AppRun.follow(screen, 20_000);
    }

    /** Taps the home screen's bottom tab at the index (2 partners, 3 inbox). */
    public static void selectTab(HomeActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tapShown((View) tabs.getTabAt(index).getCustomView().getParent());
        AppRun.idleFor(200);
    }

    /**
     * Taps the view (or its nearest clickable ancestor) as a user does, who scrolls to it and can
     * only tap what is then on the screen with a size.
     */
    public static void tapShown(View v) {
        View tap = MeetingPath.clickable(v);
        AppRun.idleUntil("on the screen: " + tap, () -> {
            tap.requestRectangleOnScreen(new android.graphics.Rect(0, 0, tap.getWidth(), tap.getHeight()), true);
            android.graphics.Rect r = new android.graphics.Rect();
            return tap.isShown() && tap.getGlobalVisibleRect(r) && !r.isEmpty();
        }, 5_000);
        tap.performClick();
        AppRun.idleFor(100);
    }

    /**
     * Opens the home screen's drawer with the title bar's drawer button, unless it is open. The
     * drawer slides as frames are drawn: the run draws none, so each wait step moves it as a frame
     * would.
     */
    public static void openDrawer(Activity home) {
        android.support.v4.widget.DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        View menu = home.findViewById(R.id.right_drawer);
        AppRun.idleUntil("drawer at rest", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(menu) ? menu.getRight() == drawer.getWidth() : !drawer.isDrawerVisible(menu);
        }, 5_000);
        if (!drawer.isDrawerOpen(menu)) tapShown(home.findViewById(R.id.btnFilter));
        AppRun.idleUntil("drawer open", () -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(menu) && menu.getRight() == drawer.getWidth();
        }, 5_000);
        // an opened drawer asks for the counts it shows, and its rows are made again on the answer
        AppRun.idleFor(300);
    }

    /** The first visible text view under root showing exactly the text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the nearest clickable ancestor of the text (or the text itself). */
    public static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the nearest clickable ancestor of the text under root (or the text itself). */
    public static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + textsUnder(root));
        View c = v;
        while (c != null && !c.hasOnClickListeners() && c.getParent() instanceof View) c = (View) c.getParent();
        (c != null && c.hasOnClickListeners() ? c : v).performClick();
        AppRun.idleFor(100);
    }

    /** The visible texts of the home screen's tab page held by a fragment of the class. */
    public static java.util.List<String> pageTexts(HomeActivity home, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f) && f.getView() != null) return textsUnder(f.getView());
        }
        return new java.util.ArrayList<>();
    }

    /** The visible texts under the view, in view order. */
    public static java.util.List<String> textsUnder(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

}
