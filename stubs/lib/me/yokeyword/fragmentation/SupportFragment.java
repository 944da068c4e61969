// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.SupportFragment): a support Fragment page with stack navigation and visibility callbacks.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    static final String KEY_ANIMATOR = "fragmentation_state_save_animator";

    protected FragmentActivity _mActivity;
    private FragmentAnimator mFragmentAnimator;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
        if (savedInstanceState != null) {
            mFragmentAnimator = savedInstanceState.getParcelable(KEY_ANIMATOR);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires one main-thread turn after onActivityCreated whatever animation runs; in
        // Fragmentation it waits for the enter animation to end.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    onEnterAnimationEnd(savedInstanceState);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFragmentAnimator != null) {
            outState.putParcelable(KEY_ANIMATOR, mFragmentAnimator);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        setSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        setSupportVisible(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRemoving()) {
            TransactionDelegate.deliverResult(this);
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof ISupportFragment) || ((ISupportFragment) parent).isSupportVisible();
    }

    private void updateVisibility() {
        setSupportVisible(isResumed() && !isHidden() && getUserVisibleHint() && parentVisible());
    }

    private void setSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisibility();
                }
            }
        }
    }

    // ---- hooks ----

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        Activity a = getActivity();
        return a instanceof SupportActivity ? ((SupportActivity) a).getFragmentAnimator() : null;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** Stores the result handed to the starter when this page leaves the stack (only after startForResult). */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(TransactionDelegate.KEY_REQUEST_CODE)) {
            return;
        }
        args.putInt(TransactionDelegate.KEY_RESULT_CODE, resultCode);
        args.putBundle(TransactionDelegate.KEY_RESULT_DATA, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    /** False lets the activity pop the stack. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- navigation in the stack this page belongs to ----

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(final ISupportFragment toFragment, final int launchMode) {
        final FragmentManager fm = getFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.start(fm, SupportFragment.this, toFragment, TransactionDelegate.NO_REQUEST, launchMode);
            }
        });
    }

    public void startForResult(final ISupportFragment toFragment, final int requestCode) {
        final FragmentManager fm = getFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.start(fm, SupportFragment.this, toFragment, requestCode, STANDARD);
            }
        });
    }

    /** Starts toFragment in place of this page: this page leaves the stack first. */
    public void startWithPop(final ISupportFragment toFragment) {
        final FragmentManager fm = getFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                int containerId = getId();
                TransactionDelegate.popTo(fm, SupportFragment.this, true);
                ISupportFragment top = TransactionDelegate.getTopFragment(fm);
                if (top != null && ((Fragment) top).getId() == containerId) {
                    TransactionDelegate.start(fm, (Fragment) top, toFragment, TransactionDelegate.NO_REQUEST, STANDARD);
                } else {
                    TransactionDelegate.loadRoot(fm, containerId, toFragment, true);
                }
            }
        });
    }

    public void replaceFragment(final ISupportFragment toFragment, final boolean addToBackStack) {
        final FragmentManager fm = getFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.replace(fm, toFragment, addToBackStack);
            }
        });
    }

    public void pop() {
        final FragmentManager fm = getFragmentManager();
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

    @SuppressWarnings("unchecked")
    public void popTo(final Class<?> targetFragmentClass, final boolean includeTargetFragment,
                      final Runnable afterPopTransactionRunnable) {
        final FragmentManager fm = getFragmentManager();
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
        return TransactionDelegate.getTopFragment(getFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionDelegate.findFragment(getFragmentManager(), fragmentClass);
    }

    // ---- child stack ----

    public void loadRootFragment(final int containerId, final ISupportFragment toFragment) {
        final FragmentManager fm = getChildFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.loadRoot(fm, containerId, toFragment, true);
            }
        });
    }

    public void loadMultipleRootFragment(final int containerId, final int showPosition,
                                         final ISupportFragment... toFragments) {
        final FragmentManager fm = getChildFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.loadMultipleRoot(fm, containerId, showPosition, toFragments);
            }
        });
    }

    public void showHideFragment(final ISupportFragment showFragment, final ISupportFragment hideFragment) {
        final FragmentManager fm = getChildFragmentManager();
        TransactionDelegate.whenReady(fm, new Runnable() {
            @Override
            public void run() {
                TransactionDelegate.showHide(fm, showFragment, hideFragment);
            }
        });
    }

    // ---- keyboard ----

    protected void hideSoftInput() {
        Activity a = getActivity();
        if (a == null) {
            return;
        }
        View v = getView() != null ? getView() : a.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void showSoftInput(final View view) {
        if (view == null || getActivity() == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
