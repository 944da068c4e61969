package com.v6;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;

import com.ixrodex.aws.R;
import com.v6.ui.TitleVM;
import com.cyrozo.ixrodex.databinding.V6ActivityWithTitleBinding;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * An activity made of a title bar and a body. The body holds a stack of pages: the first one is
 * set with {@link #setDefaultFragment}, the next ones are pushed with {@link #toNext} and the back
 * button pops them, finishing the activity after the first page. The right drawer stays locked
 * until {@link #unlockMenu()}.
 */
public class BaseTitleActivity extends BaseActivity {

    private final TitleVM titleVM = new TitleVM();

    protected V6ActivityWithTitleBinding mTitleBinding;

    /**
     * The class of the first page, the one toHome goes back to.
     */
    private Class<?> mDefaultFragmentClass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBinding = DataBindingUtil.setContentView(this, R.layout.v6_activity_with_title);
        mTitleBinding.setTitlteVm(titleVM);
        mTitleBinding.include.btnBack.setOnClickListener(v -> onBackPressedSupport());
        mTitleBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
    }

    public TitleVM getTitleVM() {
        return titleVM;
    }

    @Override
    public int getBodyId() {
        return R.id.content_body;
    }

    /**
     * Shows the page's title in the title bar. Pages call this when they become visible.
     */
    public void setPageTitle(String title) {
        titleVM.title.set(title);
    }

    /**
     * Loads the first page of the body. A page of the same class restored after a recreation is
     * kept instead of adding a second one.
     */
    public void setDefaultFragment(BaseFragment<?> fragment) {
        mDefaultFragmentClass = fragment.getClass();
        if (findFragment(fragment.getClass()) == null) {
            loadRootFragment(R.id.content_body, fragment);
        }
        if (!TextUtils.isEmpty(fragment.getTitle())) {
            setPageTitle(fragment.getTitle());
        }
    }

    /**
     * Pushes the next page above the current one.
     *
     * @param title the title to show for it; null takes the page's own title when it shows
     */
    public void toNext(BaseFragment<?> fragment, @Nullable String title) {
        start((ISupportFragment) fragment);
        if (!TextUtils.isEmpty(title)) {
            setPageTitle(title);
        }
    }

    /**
     * Pops every page above the first one.
     */
    public void toHome() {
        if (mDefaultFragmentClass != null) {
            popTo(mDefaultFragmentClass, false);
        }
    }

    /**
     * Lets the user open the right drawer.
     */
    public void unlockMenu() {
        mTitleBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
    }

    /**
     * Sets the colour of the body behind the pages.
     */
    public void setBackgroundColor(@ColorRes int colorRes) {
        mTitleBinding.contentBody.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }
}
