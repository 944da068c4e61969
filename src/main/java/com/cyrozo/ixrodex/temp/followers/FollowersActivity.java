/*
 * Runs the followers list screen: it reads the community flag from the launch intent, inflates the
 * data-bound page, and passes that flag to both a FollowersListVm and a FollowersAdapter on the
 * recycler view. The search button and the keyboard search action both push the trimmed keyword
 * into the view model and call its subscribe. The company and tag rows open single-choice dialogs
 * that write the picked index back to the view model. List values reach the adapter through the
 * bindFollowersList binding adapter.
 */
package com.cyrozo.ixrodex.temp.followers;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;

import com.v6.BaseActivity;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.FollowersPageBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public class FollowersActivity extends BaseActivity {

    /**
     * Intent extra key that both toFollowersActivity and onCreate use; when the extra is absent,
     * onCreate reads false.
     */
    private static final String BUNDLE_IS_COMMUNITY = "BUNDLE_IS_COMMUNITY";

    private FollowersPageBinding mPageBinding;
    private FollowersListVm mFollowersVM;
    private FollowersAdapter mAdapter;
    private boolean isInCommunity;

    /**
     * The flag passed here becomes isInCommunity in onCreate, which then goes to both the view
     * model and the adapter.
     */
    public static void toFollowersActivity(Activity activity, boolean isCommunity) {
        Intent i = new Intent(activity, FollowersActivity.class);
        i.putExtra(FollowersActivity.BUNDLE_IS_COMMUNITY, isCommunity);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        isInCommunity = intent.getBooleanExtra(BUNDLE_IS_COMMUNITY, false);

        // The binding must exist before the recycler view, the view model and the listeners below
        // are set up, since each of them reaches views through mPageBinding.
        mPageBinding = DataBindingUtil.setContentView(this, R.layout.followers_page);
        mFollowersVM = new FollowersListVm(this, isInCommunity);

        mPageBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FollowersAdapter(isInCommunity);
        // bindFollowersList casts getIAdapter() to FollowersAdapter, so the adapter installed here
        // must keep that type.
        mPageBinding.iRecyclerView.setIAdapter(mAdapter);
        V6DividerItemDecoration dividerItemDecoration = new V6DividerItemDecoration(this);
        dividerItemDecoration.setSkipAfter(2);
        dividerItemDecoration.setSkipBefore(1);
        dividerItemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        dividerItemDecoration.setThickness(2);

        mPageBinding.iRecyclerView.addItemDecoration(dividerItemDecoration);

        // The view model is attached only after the adapter is installed, so list values bound
        // from it have an adapter to land in.
        mPageBinding.setVm(mFollowersVM);

        // The keyword is trimmed before it is stored, so "  Ann " is sent as "Ann".
        mPageBinding.include.btnGo.setOnClickListener(view -> {
            this.mFollowersVM.setKeyword(this.mPageBinding.include.editSearch.getText().toString().trim());
            this.mFollowersVM.subscribe();
        });
        mPageBinding.include.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false lets other IME actions keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                this.mFollowersVM.setKeyword(this.mPageBinding.include.editSearch.getText().toString().trim());
                this.mFollowersVM.subscribe();
                return true;
            }
            return false;
        });
        mPageBinding.include.companyDiv.setOnClickListener(view -> {
            // The arrays and selected index are read at tap time, so the dialog pre-checks the
            // current choice.
            showCompanies(this.mFollowersVM.companies.get(), this.mFollowersVM.selCompaniesIndex.get());
        });
        mPageBinding.include.tagsDiv.setOnClickListener(view -> {
            showTags(this.mFollowersVM.tags.get(), this.mFollowersVM.selTagIndex.get());
        });
    }

    @Override
    public int getBodyId() {
        return 0;
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    /**
     * Picking an entry dismisses the dialog, stores its position and sets dataLoading; position 0
     * is the "All Companies" entry that the view model prepends, and getFollowersObs treats it as
     * no filter.
     */
    public void showCompanies(String[] companies, int index) {
        new AlertDialog.Builder(this).setTitle("Please Select")
                .setSingleChoiceItems(companies, index, (dialog, which) -> {
                    dialog.dismiss();
                    this.mFollowersVM.selCompaniesIndex.set(which);
                    this.mFollowersVM.dataLoading.set(true);
                }).create().show();
    }

    /**
     * Works like showCompanies for tags: position 0 is the prepended "All Tags" entry and means no
     * tag filter.
     */
    public void showTags(String[] tags, int index) {
        new AlertDialog.Builder(this).setTitle("Please Select")
                .setSingleChoiceItems(tags, index, (dialog, which) -> {
                    dialog.dismiss();
                    this.mFollowersVM.selTagIndex.set(which);
                    this.mFollowersVM.dataLoading.set(true);
                }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter's pending attendee subscription, so it cannot call
        // notifyDataSetChanged after the screen is destroyed.
        mAdapter.clearListenerEvent();
    }

    @BindingAdapter("bindFollowersList")
    public static void bindFollowersList(IRecyclerView listView, List<AttendeeItemVo> items) {
        // A null list leaves the current rows in place. A non-null list is handed over by
        // reference, so later appends to it show up after a change notification.
        if (items != null) {
            ((FollowersAdapter) listView.getIAdapter()).setData(items);
        }
    }
}
