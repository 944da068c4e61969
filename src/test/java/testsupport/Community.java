package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v6.ui.home.HomeActivity;
import com.v6.ui.mec.MecActivity;

import pellara.widget.app.SpUtil;

/** The way to the community screens: log-in → the meetings → the Community meeting c1 → HomeActivity. */
public final class Community {

    private Community() {
    }

    /** Logs alice in and opens the Community meeting "Partner Community". */
    public static HomeActivity open() {
        Activity login = AppRun.startAndLogIn("alice@example.com", "alice123");
        SpUtil.getInstance().save("Is_user_first_entry", false);
        Intent next = waitStarted();
        if (!MecActivity.class.getName().equals(next.getComponent().getClassName())) {
            // the first log-in went to profile completion, which ends in the meetings list
            SpUtil.getInstance().save("Is_user_first_entry", false);
            MecActivity.startActivity(login);
            next = waitStarted();
        }
        MecActivity mec = AppRun.launch(MecActivity.class, next);
        RecyclerView list = mec.findViewById(com.cyrozo.ixrodex.R.id.recycler_view);
        // the community tile shows the name upper-cased, a word a line
        tap(findInList(mec, list, "PARTNER\nCOMMUNITY", 20_000));
        return AppRun.follow(HomeActivity.class, 20_000);
    }

    private static Intent waitStarted() {
        Intent[] found = new Intent[1];
        AppRun.idleUntil("next screen", () -> {
            Intent i = AppRun.nextStarted();
            if (i != null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        }, 20_000);
        return found[0];
    }

    /** Waits for a view showing exactly the text, scrolling the list down while it is not shown. */
    public static View findInList(Activity a, RecyclerView list, String text, long ms) {
        View[] hit = new View[1];
        AppRun.idleUntil("\"" + text + "\" in the list", () -> {
            hit[0] = find(a.getWindow().getDecorView(), text);
            if (hit[0] == null) list.scrollBy(0, 150);
            return hit[0] != null;
        }, ms);
        return hit[0];
    }

    /** Waits for a view showing exactly the text; returns it. */
    public static View findText(Activity a, String text, long ms) {
        View[] hit = new View[1];
        AppRun.idleUntil("\"" + text + "\" shown", () -> (hit[0] = find(a.getWindow().getDecorView(), text)) != null, ms);
        return hit[0];
    }

    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View rowOf(View v) {
        View row = v;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Clicks the nearest clickable view around the view, as a tap on it. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idleFor(100);
    }

    /** The texts shown under a view, in view order. */
    public static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Clicks the list row that holds the view. */
    public static void clickRow(View v) {
        rowOf(v).performClick();
        AppRun.idleFor(100);
    }
}
