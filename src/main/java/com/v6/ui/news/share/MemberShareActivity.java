/*
 * Screen for choosing attendees to share a news item with. onCreate builds a MemberShareVM for the
 * News_Id extra, sets up the attendee list with a MemberAdapter and divider, and routes both the
 * search button and the keyboard search action to set the trimmed keyword and call subscribe. The
 * company and tag pickers write the chosen index into the VM and set dataLoading, and the
 * bindShareToMembers adapter feeds loaded lists to the MemberAdapter.
 */
package com.v6.ui.news.share;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.databinding.Share2MembersBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public class MemberShareActivity extends BaseActivity {
    private Share2MembersBinding mBind;
    private MemberAdapter mAdapter;
    private MemberShareVM mSelectVM;

    /**
     * The id travels under the "News_Id" extra, which onCreate reads back; a missing extra gives
     * the VM a null id.
     */
    public static void toMemberShareActivity(Activity activity, String mNewsId) {
        Intent intent = new Intent(activity, MemberShareActivity.class);
        intent.putExtra("News_Id", mNewsId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes from data binding here rather than from getContentLayout, which
        // returns 0.
        mBind = DataBindingUtil.setContentView(this, R.layout.share_2_members);
        mSelectVM = new MemberShareVM(this, getIntent().getStringExtra("News_Id"));

        mBind.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same VM, so row taps update its selection list.
        mBind.iRecyclerView.setIAdapter(mAdapter = new MemberAdapter(mSelectVM));
        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(this);
        itemDecoration.setSkipAfter(2);
        // Skips one position before and two after; the thickness of 2 is a raw value, not a
        // dimension resource as in the search list.
        itemDecoration.setSkipBefore(1);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        mBind.iRecyclerView.addItemDecoration(itemDecoration);

        mBind.setVm(mSelectVM);
        mBind.include.btnGo.setOnClickListener(v -> {
            // Button and keyboard search share the same two steps: trimmed keyword first, then
            // subscribe, which sets dataLoading.
            mSelectVM.setKeyword(mBind.include.editSearch.getText().toString().trim());
            mSelectVM.subscribe();
        });
        mBind.include.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSelectVM.setKeyword(mBind.include.editSearch.getText().toString().trim());
                mSelectVM.subscribe();
                result = true;
            }
            // Returns true only for the search action, so other editor actions keep their default
            // handling.
            return result;
        });
        
        CxFloatWindowKt.measureFinish(this);
    }

    public void showCompanies(String[] companiesStr, int index) {
        new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(companiesStr, index, (dialog, which) -> {
                    dialog.dismiss();
                    // The index is set before dataLoading, and applyAttendeesObs reads it when
                    // building the next query.
                    mSelectVM.selCompaniesIndex.set(which);
                    mSelectVM.dataLoading.set(true);
                })
                .create().show();
    }

    public void showTags(String[] tagsStr, int index) {
        new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(tagsStr, index, (dialog, which) -> {
                    dialog.dismiss();
                    mSelectVM.selTagIndex.set(which);
                    mSelectVM.dataLoading.set(true);
                })
                .create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.clearListenerEvent();
    }

    @BindingAdapter("bindShareToMembers")
    public static void bindShareToMembers(IRecyclerView iRecyclerView, List<AttendeeItemVo> list) {
        if (list != null) {
            ((MemberAdapter) iRecyclerView.getIAdapter()).setData(list);
        }
    }

    @Override
    public int getBodyId() {
        return 0;
    }

    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public Integer getBottomBarHeight() {
        // Null until div_submit exists and has been laid out with a non-zero height.
        Integer bothHeight = null;
        if (findViewById(R.id.div_submit) != null && findViewById(R.id.div_submit).getHeight() != 0) {
            bothHeight = findViewById(R.id.div_submit).getHeight();
        }
        return bothHeight;
    }
}
