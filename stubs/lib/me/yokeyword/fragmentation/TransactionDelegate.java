// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation): the stack engine behind SupportActivity and SupportFragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Every page is added with its class name as tag and back stack name, into a container whose id is
 * its Fragment id. Starting a page hides the visible pages of that container inside the same back stack
 * entry, so popping shows them again. Operations asked for after the state was saved wait until the
 * host resumes.
 */
final class TransactionDelegate {
    private static final String TAG = "Fragmentation";
    static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String KEY_RESULT_CODE = "fragmentation_arg_result_code";
    static final String KEY_RESULT_DATA = "fragmentation_arg_result_bundle";
    static final String KEY_RESULT_TARGET = "fragmentation_state_save_result";
    static final String KEY_STACK_DEPTH = "fragmentation_arg_stack_depth";
    static final int NO_REQUEST = Integer.MIN_VALUE;

    private static final Map<FragmentManager, List<Runnable>> PENDING = new WeakHashMap<>();

    private TransactionDelegate() {
    }

    /** Runs op now, or once the manager may commit again. */
    static void whenReady(FragmentManager fm, Runnable op) {
        if (fm == null || fm.isDestroyed()) {
            Log.w(TAG, "fragment manager is gone; navigation dropped");
            return;
        }
        if (fm.isStateSaved()) {
            List<Runnable> list = PENDING.get(fm);
            if (list == null) {
                list = new ArrayList<>();
                PENDING.put(fm, list);
            }
            list.add(op);
            return;
        }
        op.run();
    }

    /** Runs the operations deferred for every manager that can commit again. */
    static void drainPending() {
        List<Runnable> ready = new ArrayList<>();
        for (FragmentManager fm : new ArrayList<>(PENDING.keySet())) {
            if (fm.isDestroyed()) {
                PENDING.remove(fm);
            } else if (!fm.isStateSaved()) {
                ready.addAll(PENDING.remove(fm));
            }
        }
        for (Runnable op : ready) {
            op.run();
        }
    }

    static Bundle args(Fragment f) {
        Bundle b = f.getArguments();
        if (b == null) {
            b = new Bundle();
            f.setArguments(b);
        }
        return b;
    }

    static String tag(Object f) {
        return f.getClass().getName();
    }

    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyRunning) {
            // called from inside a transaction: the commit runs right after it
        }
    }

    /**
     * The animator is applied here with setCustomAnimations on the transaction, and only when one
     * of its four ids is not 0; Fragmentation instead plays page transitions from the page's own
     * onCreateAnimation.
     */
    private static void applyAnimator(FragmentTransaction ft, Fragment to) {
        FragmentAnimator a = to instanceof ISupportFragment ? ((ISupportFragment) to).getFragmentAnimator() : null;
        if (a != null && (a.getEnter() != 0 || a.getExit() != 0 || a.getPopEnter() != 0 || a.getPopExit() != 0)) {
            ft.setCustomAnimations(a.getEnter(), a.getExit(), a.getPopEnter(), a.getPopExit());
        }
    }

    /** The last added page of fm: the last ISupportFragment not declared in a layout. */
    static ISupportFragment getTopFragment(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving() && !f.isInLayout()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> cls) {
        if (fm == null) {
            return null;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.getClass() == cls && !f.isRemoving()) {
                return (T) f;
            }
        }
        Fragment byTag = fm.findFragmentByTag(cls.getName());
        return cls.isInstance(byTag) && !byTag.isRemoving() ? (T) byTag : null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment toF = (Fragment) to;
        args(toF).putInt(KEY_STACK_DEPTH, fm.getBackStackEntryCount());
        FragmentTransaction ft = fm.beginTransaction().add(containerId, toF, tag(to));
        if (addToBackStack) {
            ft.addToBackStack(tag(to));
        }
        commit(fm, ft);
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            args(f).putInt(KEY_STACK_DEPTH, fm.getBackStackEntryCount());
            ft.add(containerId, f, tag(f));
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        commit(fm, ft);
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        Fragment showF = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(showF);
        if (hide == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != showF && f instanceof ISupportFragment && !f.isInLayout()) {
                    ft.hide(f);
                }
            }
        } else {
            ft.hide((Fragment) hide);
        }
        commit(fm, ft);
    }

    /**
     * Puts to on top of the container of from (or of the top page). requestCode != NO_REQUEST makes
     * from the receiver of to's result.
     */
    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int requestCode, int launchMode) {
        Fragment toF = (Fragment) to;
        ISupportFragment top = getTopFragment(fm);
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            newBundle(top, toF);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            ISupportFragment existing = findFragment(fm, to.getClass());
            if (existing != null) {
                popTo(fm, (Fragment) existing, false);
                newBundle(existing, toF);
                return;
            }
        }
        Fragment anchor = from != null ? from : (Fragment) top;
        if (anchor == null || anchor.getId() == 0) {
            throw new IllegalStateException("No container to start " + tag(to) + " in: load a root fragment first");
        }
        int containerId = anchor.getId();
        Bundle args = args(toF);
        args.putInt(KEY_STACK_DEPTH, fm.getBackStackEntryCount());
        if (requestCode != NO_REQUEST && from != null) {
            args.putInt(KEY_REQUEST_CODE, requestCode);
            args.putInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
            fm.putFragment(args, KEY_RESULT_TARGET, from);
        }
        FragmentTransaction ft = fm.beginTransaction();
        applyAnimator(ft, toF);
        ft.add(containerId, toF, tag(to));
        for (Fragment f : fm.getFragments()) {
            if (f != toF && f.getId() == containerId && !f.isHidden() && !f.isInLayout()) {
                ft.hide(f);
            }
        }
        ft.addToBackStack(tag(to));
        commit(fm, ft);
    }

    static void replace(FragmentManager fm, ISupportFragment to, boolean addToBackStack) {
        ISupportFragment top = getTopFragment(fm);
        if (top == null || ((Fragment) top).getId() == 0) {
            throw new IllegalStateException("No container to replace with " + tag(to) + ": load a root fragment first");
        }
        Fragment toF = (Fragment) to;
        args(toF).putInt(KEY_STACK_DEPTH, fm.getBackStackEntryCount());
        FragmentTransaction ft = fm.beginTransaction();
        applyAnimator(ft, toF);
        ft.replace(((Fragment) top).getId(), toF, tag(to));
        if (addToBackStack) {
            ft.addToBackStack(tag(to));
        }
        commit(fm, ft);
    }

    private static void newBundle(ISupportFragment existing, Fragment with) {
        Bundle newArgs = with.getArguments();
        if (newArgs != null) {
            existing.onNewBundle(newArgs);
        }
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        try {
            fm.popBackStackImmediate();
        } catch (IllegalStateException alreadyRunning) {
            fm.popBackStack();
        }
    }

    private static void popToEntry(FragmentManager fm, int index, boolean inclusive) {
        if (index < 0 || index >= fm.getBackStackEntryCount()) {
            return;
        }
        int id = fm.getBackStackEntryAt(index).getId();
        int flags = inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        try {
            fm.popBackStackImmediate(id, flags);
        } catch (IllegalStateException alreadyRunning) {
            fm.popBackStack(id, flags);
        }
    }

    /** Pops every page above target; includeTarget pops target as well. */
    static void popTo(FragmentManager fm, Fragment target, boolean includeTarget) {
        Bundle a = target.getArguments();
        int depth = a == null ? -1 : a.getInt(KEY_STACK_DEPTH, -1);
        String name = tag(target);
        int count = fm.getBackStackEntryCount();
        boolean ownEntry = depth >= 0 && depth < count && name.equals(fm.getBackStackEntryAt(depth).getName());
        if (!ownEntry) {
            // depth unknown or stale: use the newest entry carrying the target's name
            for (int i = count - 1; i >= 0; i--) {
                if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                    depth = i;
                    ownEntry = true;
                    break;
                }
            }
        }
        if (ownEntry) {
            if (includeTarget) {
                popToEntry(fm, depth, true);
            } else {
                popToEntry(fm, depth + 1, true);
            }
            return;
        }
        if (depth < 0) {
            Log.w(TAG, "popTo: " + name + " is not in the back stack");
            return;
        }
        // target was added without a back stack entry: the entries from its depth on lie above it
        popToEntry(fm, depth, true);
        if (includeTarget && target.isAdded()) {
            commit(fm, fm.beginTransaction().remove(target));
        }
    }

    /** Delivers the result of a page that leaves the stack to the page that started it for result. */
    static void deliverResult(Fragment from) {
        Bundle a = from.getArguments();
        FragmentManager fm = from.getFragmentManager();
        if (a == null || fm == null || a.getInt(KEY_REQUEST_CODE, NO_REQUEST) == NO_REQUEST) {
            return;
        }
        Fragment target;
        try {
            target = fm.getFragment(a, KEY_RESULT_TARGET);
        } catch (IllegalStateException gone) {
            return;
        }
        if (target instanceof ISupportFragment && target.isAdded() && !target.isRemoving()) {
            ((ISupportFragment) target).onFragmentResult(a.getInt(KEY_REQUEST_CODE),
                    a.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED), a.getBundle(KEY_RESULT_DATA));
        }
        a.remove(KEY_REQUEST_CODE);
    }

    /**
     * The visible, resumed page of fm that takes a back press, its own children first; true when
     * one consumed it.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                if (dispatchBackPressed(f.getChildFragmentManager())) {
                    return true;
                }
                return ((ISupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
