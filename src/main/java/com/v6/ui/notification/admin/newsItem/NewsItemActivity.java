/*
 * Lets an admin pick one news item from a list loaded from the URL passed in, and returns the pick
 * to the caller as the activity result. onCreate builds NewsItemVM first, then the adapter that
 * reads the VM's selection, then binds the VM to the layout. The static binding adapter pushes
 * each new list into NewsItemAdapter. Pressing back, or tapping a row, returns RESULT_OK.
 */
package com.v6.ui.notification.admin.newsItem;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.data.response.SendNotificationInfo;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.databinding.V6ActivityNewsItemBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public final class NewsItemActivity extends BaseActivity {
    private NewsItemVM vm;
    private NewsItemAdapter mAdapter;

    public static final String SELECT_NEWS_ITEM_DATA = "SELECT_NEWS_ITEM_DATA";

    /**
     * The "URL" and "mSelected" keys must match the ones read in onCreate, and the caller receives
     * the result under requestCode.
     */
    public static void toNewsItemActivity(Activity activity, int requestCode, String url, SendNotificationInfo.LinkTypeBean mSelected) {
        Intent intent = new Intent(activity, NewsItemActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("mSelected", mSelected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("URL");
        // Without a URL there is nothing to load, so the activity closes before the VM or layout
        // are created.
        if (url == null) {
            finish();
            toast("Error!");
            return;
        }

        SendNotificationInfo.LinkTypeBean selected = getIntent().getParcelableExtra("mSelected");
        vm = new NewsItemVM(this, url, selected);

        V6ActivityNewsItemBinding binding = DataBindingUtil.setContentView(this, R.layout.v6_activity_news_item);
        binding.iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be in place before setVm below, because bindNewsItemAdapter casts
        // getIAdapter() to NewsItemAdapter when the binding delivers the list.
        binding.iRecyclerView.setIAdapter(mAdapter = new NewsItemAdapter(vm, binding.iRecyclerView));
        // A zero change duration makes the notifyItemChanged calls that the adapter uses to clear
        // an off-screen highlight redraw without a fade.
        binding.iRecyclerView.getItemAnimator().setChangeDuration(0);


        V6DividerItemDecoration itemDecoration = new V6DividerItemDecoration(this);
        itemDecoration.setSkipAfter(2);
        itemDecoration.setSkipBefore(1);
        itemDecoration.setDividerColor(R.color.v6_divider_line_1st);
        itemDecoration.setThickness(2);
        binding.iRecyclerView.addItemDecoration(itemDecoration);

        binding.setVm(vm);
        vm.subscribe();

        binding.btnGo.setOnClickListener(v -> vm.dataLoading.set(true));
        binding.input.setOnEditorActionListener((v, actionId, event) -> {
            // Action id 0 is IME_ACTION_UNSPECIFIED, as sent with an Enter key event, and it
            // triggers a search only when that event is non-null. Returning false keeps the
            // default editor handling.
            if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null)
                    vm.dataLoading.set(true);
            }
            return false;
        });
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();

        // A selection with no id leaves the intent without SELECT_NEWS_ITEM_DATA, but the caller
        // still gets RESULT_OK.
        if (vm.getSelected().getId() != null) {
            intent.putExtra(SELECT_NEWS_ITEM_DATA, vm.getSelected());
        }

        setResult(RESULT_OK, intent);
        super.onBackPressedSupport();
    }

    @BindingAdapter("bindNewsItemAdapter")
    public static void bindNewsItemAdapter(IRecyclerView recyclerView, List<SendNotificationInfo.LinkTypeBean> data) {
        if (data != null) {
            ((NewsItemAdapter) recyclerView.getIAdapter()).setData(data);
        }
    }
}
