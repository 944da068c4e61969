package com.v6;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base page of the new UI. A page hosted by a {@link BaseTitleActivity} puts its {@link #getTitle()}
 * into the title bar each time it becomes visible. {@link #onShow()} and {@link #onHidden()} follow
 * the page's visibility (resumed, not hidden, current tab of a pager).
 *
 * @param <A> the activity that hosts this page
 */
public abstract class BaseFragment<A extends BaseActivity> extends SupportFragment {

    private final CompositeDisposable mDisposableManager = new CompositeDisposable();

    private View mView;

    /**
     * The host activity, cast to the type the page expects. Null before onAttach and after
     * onDetach.
     */
    @SuppressWarnings("unchecked")
    public A getBaseActivity() {
        Activity activity = getActivity();
        if (activity == null && _mActivity instanceof BaseActivity) {
            return (A) _mActivity;
        }
        return (A) activity;
    }

    /**
     * The layout inflated by the default onCreateView; 0 means the page builds its own view.
     */
    public int getLayout() {
        return 0;
    }

    /**
     * The text shown in the title bar while this page is on top; null or empty leaves the title
     * as it is.
     */
    public String getTitle() {
        return null;
    }

    /**
     * Called each time the page becomes visible to the user.
     */
    public void onShow() {
    }

    /**
     * Called each time the page stops being visible to the user.
     */
    public void onHidden() {
    }

    /**
     * The root view of this page, once it has been created.
     */
    public View getMView() {
        return mView != null ? mView : getView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayout() != 0) {
            mView = inflater.inflate(getLayout(), container, false);
            return mView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        A activity = getBaseActivity();
        String title = getTitle();
        if (activity instanceof BaseTitleActivity && !TextUtils.isEmpty(title)) {
            ((BaseTitleActivity) activity).setPageTitle(title);
        }
        onShow();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onHidden();
    }

    public void addDisposable(Disposable... disposables) {
        mDisposableManager.addAll(disposables);
    }

    /**
     * Shows the host activity's loading dialog.
     */
    public void showLoading(boolean canCancel) {
        A activity = getBaseActivity();
        if (activity != null) {
            activity.showLoading(canCancel);
        }
    }

    public void closeLoading() {
        A activity = getBaseActivity();
        if (activity != null) {
            activity.closeLoading();
        }
    }

    public void toast(String msg) {
        if (getContext() == null) {
            return;
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mView = null;
    }

    /**
     * Subscriptions added with addDisposable end with the page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposableManager.clear();
    }
}
