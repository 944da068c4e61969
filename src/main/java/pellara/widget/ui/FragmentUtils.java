package pellara.widget.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Page navigation of an activity built from fragments: opens a page on top of the current one,
 * goes back, and sends messages to every page.
 *
 * <pre>
 * fragmentUtils.add(PageX.class).argument(map).commit();
 * </pre>
 * add, argument and setTransition may come in any order; commit opens the page and clears them.
 */
public class FragmentUtils {

    private final SupportActivity mActivity;

    private Class<? extends ISupportFragment> mPageClass;
    private boolean mSingleTask;
    private Map<?, ?> mArgument;
    private int mTransition = FragmentTransaction.TRANSIT_NONE;

    public FragmentUtils(SupportActivity activity) {
        mActivity = activity;
    }

    /**
     * The page to open, as a new instance of pageClass.
     */
    public FragmentUtils add(Class<? extends ISupportFragment> pageClass) {
        return add(pageClass, false);
    }

    /**
     * @param singleTask when a page of this class is already open, go back to it instead of
     *                   opening another one
     */
    public FragmentUtils add(Class<? extends ISupportFragment> pageClass, boolean singleTask) {
        mPageClass = pageClass;
        mSingleTask = singleTask;
        return this;
    }

    /**
     * Data for the page, handed to it through CBaseFragment.setData / onNewArgument.
     */
    public FragmentUtils argument(Map<?, ?> argument) {
        mArgument = argument;
        return this;
    }

    /**
     * The kind of transition asked for (a FragmentTransaction.TRANSIT_ constant). Pages are shown
     * with their own FragmentAnimator, so this value is only kept for getTransition().
     */
    public FragmentUtils setTransition(int transition) {
        mTransition = transition;
        return this;
    }

    public int getTransition() {
        return mTransition;
    }

    /**
     * Opens the page given to add.
     *
     * @throws IllegalStateException when add was not called, or the page cannot be created
     */
    public void commit() {
        Class<? extends ISupportFragment> pageClass = mPageClass;
        Map<?, ?> argument = mArgument;
        boolean singleTask = mSingleTask;
        mPageClass = null;
        mArgument = null;
        mSingleTask = false;
        mTransition = FragmentTransaction.TRANSIT_NONE;

        if (pageClass == null) {
            throw new IllegalStateException("add() must be called before commit()");
        }

        if (singleTask) {
            ISupportFragment existing = mActivity.findFragment(pageClass);
            if (existing != null) {
                mActivity.popTo(pageClass, false);
                if (argument != null && existing instanceof CBaseFragment) {
                    ((CBaseFragment) existing).onNewArgument(argument);
                }
                return;
            }
        }

        ISupportFragment page;
        try {
            page = pageClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + pageClass.getName(), e);
        }
        if (argument != null && page instanceof CBaseFragment) {
            ((CBaseFragment) page).setData(argument);
        }
        mActivity.start(page);
    }

    /** Closes the page on top. */
    public void popBackStack() {
        mActivity.pop();
    }

    /** Closes the pages above the open page of class pageClass. */
    public void popback(Class<?> pageClass) {
        mActivity.popTo(pageClass, false);
    }

    /**
     * Sends a message to every page of the activity, nested pages included, through
     * CBaseFragment.onReceiveMessage. A page that returns true stops the delivery.
     */
    public void pushMessage(int what, String content) {
        deliver(mActivity.getSupportFragmentManager(), what, content);
    }

    private boolean deliver(FragmentManager manager, int what, String content) {
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return false;
        }
        for (Fragment fragment : fragments) {
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof CBaseFragment
                    && ((CBaseFragment) fragment).onReceiveMessage(what, content)) {
                return true;
            }
            if (deliver(fragment.getChildFragmentManager(), what, content)) {
                return true;
            }
        }
        return false;
    }
}
