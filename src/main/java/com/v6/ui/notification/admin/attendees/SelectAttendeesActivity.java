/*
 * Hosts the attendee picker. A caller starts it with a title and the current selection. onCreate
 * builds SelectAttendeeVM around that list and an AttendeeAdapter over the VM, and the submit
 * button returns the selection as the activity result. Search, company and tag controls write the
 * keyword or filter index into the VM and raise dataLoading. The bindSelectAttendee binding
 * adapter pushes the VM's attendee list into the adapter.
 */
package com.v6.ui.notification.admin.attendees;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.databinding.V6ActivitySelectAttendeesBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectAttendeesActivity extends BaseActivity {

    public static final String SELECT_ATTENDEES_RESULT_DATA = "SELECT_ATTENDEES_RESULT_DATA";
    private V6ActivitySelectAttendeesBinding mBind;
    private AttendeeAdapter mAdapter;
    private SelectAttendeeVM mSelectVM;

    /**
     * 转到AttendeesList界面..
     *
     * @param atys     Activity.
     * @param ids      已选择的参会人列表
     * @param title    标题
     * @param callCode Activity request code，用于返回选择的参会人列表.
     */
    public static void toMemberShareActivity(Activity atys,
                                             int callCode,
                                             ArrayList<AttendeeItemVo> ids,
                                             String title) {
        // The extras keys "title" and "mSelectedIds" must match the ones onCreate reads back; the
        // selection comes back under SELECT_ATTENDEES_RESULT_DATA with callCode.
        Intent intent = new Intent(atys, SelectAttendeesActivity.class);
        intent.putExtra("title", title);
        intent.putParcelableArrayListExtra("mSelectedIds", ids);
        atys.startActivityForResult(intent, callCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_select_attendees);

        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            mBind.titleBar.setMainTitle(title);

        ArrayList<AttendeeItemVo> ids = getIntent().getParcelableArrayListExtra("mSelectedIds");
        // A missing extra becomes an empty list so the VM and adapter can iterate and add without
        // null checks.
        if (ids == null) ids = new ArrayList<>();
        mSelectVM = new SelectAttendeeVM(ids);

        mBind.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is installed before setVm, so bindSelectAttendee, which casts getIAdapter()
        // to AttendeeAdapter, finds it when the bindings run.
        mBind.iRecyclerView.setIAdapter(mAdapter = new AttendeeAdapter(mSelectVM));
        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(this);
        itemDecoration.setSkipAfter(2);
        itemDecoration.setSkipBefore(1);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        mBind.iRecyclerView.addItemDecoration(itemDecoration);

        mBind.setVm(mSelectVM);

        mBind.include.btnGo.setOnClickListener(v -> {
            // The keyword is trimmed before it is stored; the same two steps run for the button
            // and for the keyboard search action.
            mSelectVM.setKeyword(mBind.include.editSearch.getText().toString().trim());
            mSelectVM.subscribe();
        });

        mBind.include.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSelectVM.setKeyword(mBind.include.editSearch.getText().toString().trim());
                mSelectVM.subscribe();
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                return true;
            }
            return false;
        });

        mBind.include.companyDiv.setOnClickListener(
                v -> showCompanies(mSelectVM.companies.get(), mSelectVM.selCompaniesIndex.get()));

        mBind.include.tagsDiv.setOnClickListener(
                v -> showTags(mSelectVM.tags.get(), mSelectVM.selTagIndex.get()));

        mBind.submit.setOnClickListener(v -> {
            Intent i = new Intent();
            // The VM's selection list already reflects every row toggle, so it is returned as it
            // stands.
            i.putParcelableArrayListExtra(SELECT_ATTENDEES_RESULT_DATA, mSelectVM.getSelectedAttendees());
            setResult(Activity.RESULT_OK, i);
            onBackPressedSupport();
        });
    }

    public void showCompanies(String[] items, int checkedItem) {
        new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                    dialog.dismiss();
                    mSelectVM.selCompaniesIndex.set(which);
                    mSelectVM.dataLoading.set(true);
                }).create().show();
    }

    public void showTags(String[] items, int checkedItem) {
        new AlertDialog.Builder(this)
                .setTitle("Please Select")
                .setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                    dialog.dismiss();
                    mSelectVM.selTagIndex.set(which);
                    mSelectVM.dataLoading.set(true);
                }).create().show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's CompositeDisposable when the screen is destroyed.
        mAdapter.clearListenerEvent();
    }


    @BindingAdapter("bindSelectAttendee")
    public static void bindSelectAttendee(IRecyclerView iRecyclerView,
                                    List<AttendeeItemVo> data) {
        // A null list is ignored, leaving the rows as they were; otherwise the adapter takes the
        // list by reference and redraws.
        if (data != null) {
            AttendeeAdapter adapter = (AttendeeAdapter) iRecyclerView.getIAdapter();
            adapter.setData(data);
        }
    }


    @Override
    public int getContentLayout() {
        return 0;
    }

    @Override
    public int getBodyId() {
        return 0;
    }
}
