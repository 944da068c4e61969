/*
 * Shows the comments of one NewsItem passed in the intent and lets the user post a new one.
 * Posting goes through a NewsVm given that same item. On success NewsVm appends the comment to
 * item.comments and publishes it on its static comment event. This activity listens for that event
 * to redraw and scroll to the end. The adapter holds the very list that NewsVm appends to, so a
 * redraw is enough to show the new row.
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import pellara.widget.utils.KeyboardUtil;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.data.response.NewsItem;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.cyrozo.ixrodex.databinding.V6ActivityCommentsBinding;

public class CommentsActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    EditText postContentEt;

    private CommentsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    private View btn_send;

    private V6ActivityCommentsBinding mBind;

    /**
     * The extra key "data" must match the one read back in onCreate.
     */
    public static void toCommentsActivity(Context context, NewsItem item) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.v6_activity_comments);

        NewsItem item = getIntent().getParcelableExtra("data");
        // With no item there is nothing to show, and item.comments below would fail, so the screen
        // closes before any view is set up.
        if (item == null) {
            finish();
            return;
        }

        mRecyclerView = findViewById(R.id.comments_view);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        postContentEt = findViewById(R.id.post_content);

        NewsVm vm = new NewsVm(this);
        vm.setItem(item);

        btn_send = findViewById(R.id.send);
        // Passing true makes NewsVm call onBackPressedSupport after a successful post, so this
        // screen closes once the comment is accepted. The keyboard is hidden as soon as the
        // request starts, without waiting for the result.
        btn_send.setOnClickListener(v -> {
            vm.applyComment(postContentEt, true);
            // 隐藏键盘
            KeyboardUtil.hideSoftKeyboard(CommentsActivity.this);
        });


        mAdapter = new CommentsAdapter(item.comments);
        mRecyclerView.setAdapter(mAdapter);
        // Opens at the last row, where a newly posted comment is appended.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

        // The comment event is static and shared by every NewsVm, so a post on any item triggers
        // this full redraw.
        addDisposable(NewsVm.getCommentEvent().subscribe(vmItem -> {
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }, Throwable::printStackTrace));

        CxFloatWindowKt.measureFinish(this);

    }


    @Nullable
    @Override
    public Integer getBottomBarHeight() {
        // Height of the post block, or null when that view is absent or not yet laid out (height
        // 0).
        return findViewById(R.id.post_block) != null && findViewById(R.id.post_block).getHeight() != 0 ? findViewById(R.id.post_block).getHeight() : null;
    }
}
