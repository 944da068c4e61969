/*
 * Shows the signed-in user's meetings as an expandable venue tree, offers a full-screen search
 * popup over that list, and opens a chosen meeting. onCreate builds the views, creates MecVm and
 * binds it, and sends the click streams of the meeting, community and search-result binders into
 * toMainPage. Search text goes to MecVm.doSearch when the keyboard's search action fires, and
 * closing the popup calls doSearch(null). setAdapter and setSearchAdapter install whatever
 * adapters they are handed. CXGlobalTools holds the shared current user and meeting, which this
 * screen reads, clears in onResume and sets again in toMainPage.
 */
package com.v6.ui.mec;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import torrito.lib.share.linkedin.LinkedInTempSDKKt;

import pellara.widget.utils.KeyboardUtil;
import pellara.widget.utils.ObjectUtils;

import com.ixrodex.aws.R;
import com.melvirex.Push;
import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.ui.Navigator;
import com.v6.ui.Setting.SettingFragment;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.mec.binder.CommunityViewBinder;
import com.v6.ui.mec.binder.MeetingItemBean;
import com.v6.ui.mec.binder.MeetingItemViewBinder;
import com.v6.ui.mec.binder.ResultItemBinder;
import com.v6.ui.mec.binder.VenueBean;
import com.v6.ui.mec.binder.VenueViewBinder;
import com.v6.ui.notification.notification.source.NotificationSource;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.DataConvert;
import com.v6.widget.title.Contents;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewAdapter;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.databinding.V6ActivityMecBinding;
import com.cyrozo.ixrodex.databinding.V6MecPopupSearchBinding;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import valronor.ValroNorKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MecActivity extends BaseActivity {

    /**
     * Created in onCreate after setupView, but the popup's listeners dereference it, so searching
     * or dismissing only works once onCreate has run this far.
     */
    private MecVm mMecVm;
    private V6ActivityMecBinding mBinding;
    /**
     * Inflated by setupSearchPopup during setupView; setSearchAdapter and toggleSearch read it, so
     * they must not run before setupView.
     */
    private V6MecPopupSearchBinding mSearchPopupBinding;
    private PopupWindow mSearchPopup;

    /**
     * Always returns false, whatever arguments it gets, so this screen opts out of the floating
     * podcast view event.
     */
    @Override
    public boolean needPodcastFloatViewEvent(boolean needPodcastFloatView, @org.jetbrains.annotations.Nullable MediaSessionCompat.Token mToken) {
        return false;
    }

    /**
     * CLEAR_TASK together with NEW_TASK drops every activity in the task, so this screen becomes
     * the new root; the caller then fades out and finishes.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, MecActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        context.finish();

    }

    /**
     * Holds the event subscriptions made in onCreate and is disposed in onDestroy, so the static
     * publishers stop calling into a destroyed activity.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupView, which reads the toolbar and recyclerView from this binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.v6_activity_mec);

        setupView();

        LinkedInTempSDKKt.initLinkedinSDK(this);

        mMecVm = new MecVm(this);

        mMecVm.subscribe();

        mBinding.setMecVm(mMecVm);
        mMecVm.setUserInfo(CXGlobalTools.INSTANCE.getCurrentUser());
        // A long press on the toolbar calls stopCampaign; returning true consumes the event so no
        // normal click follows.
        mBinding.toolbar.setOnLongClickListener(v -> {
            ValroNorKt.getMapImpl().stopCampaign(this);
            return true;
        });

        Navigator.GO().parseIntent(this, getIntent());
        mCompositeDisposable.addAll(
                SettingFragment.Companion.getUpdateUserEvent()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                user -> {
                                    // Hands the held user info and the updated user to
                                    // converSameObject, then redraws the list so rows showing user
                                    // data refresh; the null check covers events that arrive
                                    // before any adapter is installed.
                                    ObjectUtils.converSameObject(mMecVm.getUserInfo(), user);
                                    if (mBinding.recyclerView.getIAdapter() != null) {
                                        mBinding.recyclerView.getIAdapter().notifyDataSetChanged();
                                    }
                                }, Throwable::printStackTrace
                        ),
                MeetingItemViewBinder.getItemClickPublish().subscribe(this::toMainPage),
                CommunityViewBinder.getItemClickPublish().subscribe(this::toMainPage),
                ResultItemBinder.getItemClickPublish().subscribe(this::toMainPage)
        );

        // If no global user is set, falls back to IxroDex's user; if that is null too, opens login
        // and finishes this screen.
        if (CXGlobalTools.INSTANCE.getCurrentUser() == null) {
            final User user = IxroDex.getInstance().getCurrentUser();
            if (user != null) {
                CXGlobalTools.INSTANCE.setCurrentUser(user);
            } else {
                LoginActivity.Companion.startActivity(this);
                finish();
            }

        } else {
            final User user = CXGlobalTools.INSTANCE.getCurrentUser();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the selected meeting each time the list comes back into view, and toMainPage sets
        // it again.
        CXGlobalTools.INSTANCE.clearCurrentMeeting();
    }

    @Override
    protected void onDestroy() {
        // Closing the popup first keeps its window from outliving the activity; the dismiss
        // listener also runs, calling doSearch(null).
        if (mSearchPopup != null && mSearchPopup.isShowing()) {
            mSearchPopup.dismiss();
        }
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    /**
     * gcm init to generate token
     */
    public void setupGCMService() {
        // Posting to the root view's queue runs the push setup on the main thread 300 ms later,
        // after the current work is done.
        mBinding.getRoot().postDelayed(() -> Push.INSTANCE.initPush(MecActivity.this), 300);
    }

    public void setAdapter(TreeViewAdapter adapter) {
        mBinding.recyclerView.setIAdapter(adapter);
        adapter.setPadding(0);
        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @SuppressWarnings("all")
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder holder) {
                // A venue whose child list has exactly two entries, with a MeetingItemBean second,
                // opens that meeting at once and returns true. Any other venue only rotates its
                // arrow, and the method returns false.
                if (treeNode.getContent() instanceof VenueBean) {
                    Log.e("TAG", "child size " + treeNode.getChildList().size());
                    if (treeNode.getChildList().size() == 2) {
                        final TreeNode objectTreeNode = (TreeNode) treeNode.getChildList().get(1);
                        if (objectTreeNode.getContent() instanceof MeetingItemBean) {
                            toMainPage(((MeetingItemBean) objectTreeNode.getContent()).getMeeting());
                            return true;
                        }
                    }
                    onToggle(treeNode.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                // The cast needs a VenueViewBinder holder, and onClick calls this only for
                // VenueBean nodes; expanded rotates the arrow down, collapsed rotates it up.
                final VenueViewBinder.ViewHolder viewBinder = (VenueViewBinder.ViewHolder) holder;
                if (isExpand) {
                    viewBinder.rotateDown();
                } else {
                    viewBinder.rotateUp();
                }
            }
        });
    }

    private void setupView() {
        mBinding.toolbar.setHasBackBtn(false);
        // Right-side search icon that opens or closes the popup; the content description gives
        // screen readers a label.
        final Contents add = (new Contents()).setMode(Contents.Mode.ICON).setResId(R.drawable.v6_btn_mec_search).setRule(Contents.Rule.RIGHT).setOnClick(v -> {
            MecActivity.this.toggleSearch();
        }).setOnUpdateView(v -> v.setContentDescription(getString(R.string.home_search)));

        mBinding.toolbar.add(add);


        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The popup is built once here and reused by every toggle.
        mSearchPopup = setupSearchPopup();
    }

    /**
     * The adapter is installed either way, but an empty result hides the list: zero items leads to
     * GONE, one or more to VISIBLE.
     */
    public void setSearchAdapter(RecyclerView.Adapter adapter) {
        if (adapter.getItemCount() == 0) {
            mSearchPopupBinding.recyclerView.setIAdapter(adapter);
            mSearchPopupBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mSearchPopupBinding.recyclerView.setIAdapter(adapter);
            mSearchPopupBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void toggleSearch() {

        if (mSearchPopup == null)
            return;

        if (mSearchPopup.isShowing()) {
            mSearchPopup.dismiss();
        } else {
            // The input type is set again on every show: filter text with suggestions turned off.
            mSearchPopupBinding.editSearch.setInputType(EditorInfo.TYPE_TEXT_VARIATION_FILTER | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            PopupWindowCompat.showAsDropDown(mSearchPopup, mBinding.searchAnchor, 0, 0, Gravity.CENTER);
            KeyboardUtil.showKeyboard(mSearchPopupBinding.editSearch);

            // Logs the field's current text, and since dismissal clears the field, this is the
            // text left from before the popup opened.
            Metric.init().clickAction("c_mec_search", mSearchPopupBinding.editSearch.getText().toString()).commit();
        }
    }

    private PopupWindow setupSearchPopup() {
        // Inflated with no parent because the PopupWindow hosts this root view.
        mSearchPopupBinding = V6MecPopupSearchBinding.inflate(getLayoutInflater(), null, false);
        final PopupWindow popupWindow = new PopupWindow(mSearchPopupBinding.getRoot());
        // Only the IME search action starts a search and hides the keyboard; other actions return
        // false so default handling applies.
        mSearchPopupBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                MecActivity.this.mMecVm.doSearch(MecActivity.this.mSearchPopupBinding.editSearch.getText().toString());
                KeyboardUtil.hideSoftKeyboard(MecActivity.this, MecActivity.this.mSearchPopupBinding.editSearch);
                return true;
            }
            return false;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchPopupBinding.recyclerView.setLayoutManager(layoutManager);


        // The title's back button is found by its tag and dismisses the popup, which triggers the
        // reset in the dismiss listener.
        mSearchPopupBinding.searchTitle.findViewByTag("BACK_BUTTON_TAG").setOnClickListener((v) -> {
            mSearchPopup.dismiss();
        });

        // On older platform versions PopupWindow needs a background before back presses can
        // dismiss it, so an empty ColorDrawable is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        // Focusable so the edit field can take keyboard input; outside touches do not dismiss,
        // which matters little since the popup fills the screen.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // Each close resets the search in the view model and empties the field, so every open
        // starts blank.
        popupWindow.setOnDismissListener(() -> {
            MecActivity.this.mMecVm.doSearch(null);
            MecActivity.this.mSearchPopupBinding.editSearch.setText("");
        });

        return popupWindow;
    }

    /**
     * 进入会议主页
     */
    void toMainPage(V62Meeting v6Meeting) {
        // Syncs notifications for this meeting on the io scheduler, ignores the result and prints
        // any error; addDisposable keeps hold of the subscription.
        addDisposable(NotificationSource.INSTANCE.syncNotificationToServer(v6Meeting.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(booleanRepEntity -> {
        }, Throwable::printStackTrace));

        Metric.init().viewPage("SOME_DIMENSION_VALUE").commit();

        // insertOrReplace overwrites any stored meeting with the same key, so the local copy
        // matches the converted one.
        Meeting meeting = DataConvert.v62Meeting2Meeting(v6Meeting);

        // Resets the meeting injection for this id, stores the meeting, clears the map refresh
        // interval and only then makes it the current meeting.
        MeetingInjection.Companion.reset(v6Meeting.getId());
        OldIxroDex.getApplication().DBSession().getMeetingDao().insertOrReplace(meeting);
        ValroNorKt.getMapImpl().clearRefreshInterval();

        CXGlobalTools.INSTANCE.resetCurrentMeeting(v6Meeting);

        // The map app key is set only when a wayfinding id exists, and an exception there is
        // printed so the meeting still opens.
        if (!TextUtils.isEmpty(v6Meeting.getWayfindingId())) {
            try {
                ValroNorKt.getMapImpl().initAppKey_meridian(this, v6Meeting.getWayfindingId());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Location sharing starts only when the feature flag is on and the current user has chosen
        // to share location.
        boolean useFindFriend = FeartureManager.isUseFindFriend() && IxroDex.get(this).getCurrentUser().getShareMeridianLocation();
        if (useFindFriend) {
            ValroNorKt.getMapImpl().startSharing(v6Meeting.getWayfindingId(), v6Meeting.getBuildId());
        }

        // Exact, case-sensitive match with the constant first, so a null type falls into the else
        // branch. Community meetings also store their id and name globally and open HomeActivity;
        // every other type opens MainActivity.
        if ("Community".equals(v6Meeting.getType())) {
            CXGlobalTools.INSTANCE.setMeetingId(v6Meeting.getId());
            CXGlobalTools.INSTANCE.setMeetingName(v6Meeting.getName());
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));

        }
        // startActivity only queues the launch, so these static values are set before the new
        // activity's onCreate runs.
        MainActivity.setCurrentMeetingId(v6Meeting.getId());
        MainActivity.setCurrentVid(v6Meeting.getVenue().getId());
    }
}
