// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.SupportActivity): an AppCompatActivity hosting a fragment stack.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        TransactionDelegate.drainPending();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator == null ? null : mFragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** The visible top page gets the press first; if it does not consume it, onBackPressedSupport runs. */
    @Override
    public void onBackPressed() {
        if (TransactionDelegate.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        onBackPressedSupport();
    }

    /** Pops the top page while more than one is stacked, else finishes the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, true);
    }

    /**
     * allowAnimation is accepted but unused here, unlike Fragmentation, where false loads the root
     * without its enter animation.
     */
    public void loadRootFragment(final int containerId, final ISupportFragment toFragment,
                                 final boolean addToBackStack, boolean allowAnimation) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.loadRoot(fm, containerId, toFragment, addToBackStack);
            }
        });
    }

    public void loadMultipleRootFragment(final int containerId, final int showPosition,
                                         final ISupportFragment... toFragments) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.loadMultipleRoot(fm, containerId, showPosition, toFragments);
            }
        });
    }

    /** Shows showFragment and hides every other page of the activity. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(final ISupportFragment showFragment, final ISupportFragment hideFragment) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.showHide(fm, showFragment, hideFragment);
            }
        });
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(final ISupportFragment toFragment, final int launchMode) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.start(fm, null, toFragment, TransactionDelegate.NO_REQUEST, launchMode);
            }
        });
    }

    /** Starts toFragment above the top page, which receives its result. */
    public void startForResult(final ISupportFragment toFragment, final int requestCode) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                Fragment top = (Fragment) TransactionDelegate.getTopFragment(fm);
                TransactionDelegate.start(fm, top, toFragment, requestCode, ISupportFragment.STANDARD);
            }
        });
    }

    public void replaceFragment(final ISupportFragment toFragment, final boolean addToBackStack) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.replace(fm, toFragment, addToBackStack);
            }
        });
    }

    public void pop() {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.pop(fm);
            }
        });
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    /** Pops the pages above the newest page of that class, then runs afterPopTransactionRunnable. */
    @SuppressWarnings("unchecked")
    public void popTo(final Class<?> targetFragmentClass, final boolean includeTargetFragment,
                      final Runnable afterPopTransactionRunnable) {
        final FragmentManager fm = getSupportFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                Object target = TransactionDelegate.findFragment(fm, (Class<ISupportFragment>) targetFragmentClass);
                if (target != null) {
                    TransactionDelegate.popTo(fm, (Fragment) target, includeTargetFragment);
                }
                if (afterPopTransactionRunnable != null) {
                    afterPopTransactionRunnable.run();
                }
            }
        });
    }

    public ISupportFragment getTopFragment() {
        return TransactionDelegate.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
