/*
 * Screen for sharing a news link with a recipient. start() puts the link and news id into the
 * "canonicalUrl" and "newsId" extras. onCreate reads them back, inflates the data-bound layout and
 * passes the values to InternalShareVm. It then calls subscribe to fill the title bar state. The
 * back button in the included header finishes the screen.
 */
package com.v6.ui.news.internalShare;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.cyrozo.ixrodex.databinding.V6ActivityInternalBinding;

public class InternalShareActivity extends BaseActivity {
    V6ActivityInternalBinding binding;

    public static void start(Context context, String link, String newsId) {
        Intent starter = new Intent(context, InternalShareActivity.class);
        starter.putExtra("canonicalUrl", link);
        starter.putExtra("newsId", newsId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("canonicalUrl");
        String id = getIntent().getStringExtra("newsId");

        // DataBindingUtil both sets the content view and returns the binding, so the layout is
        // inflated only once.
        binding = DataBindingUtil.setContentView(this, R.layout.v6_activity_internal);

        binding.include.btnBack.setOnClickListener(v -> finish());

        InternalShareVm vm = new InternalShareVm(this);
        vm.link.set(link);
        vm.newsId = id;
        binding.setVm(vm);
        // subscribe runs after setVm; the ObservableField changes it makes still reach the bound
        // views.
        vm.subscribe();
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
