/*
 * Hosts a one-to-one chat screen. It reads the attendee and inbox ids from the launching intent,
 * binds a ChatVm to the layout, and shows messages in a reversed list so the newest sits at the
 * bottom. Static fields record which attendee and meeting are open and whether the screen is in
 * the foreground, so isSpeckingTo can be asked from elsewhere. Input text left unsent is stored as
 * the inbox draft when the activity is destroyed and restored on the next open.
 */
package com.v6.ui.chatroom;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.ixrodex.aws.R;
import com.melvirex.Push;
import com.v6.BaseActivity;
import com.v6.ui.podcast.floatWindow.CxFloatWindowKt;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ActivityChatBinding;

public class ChatActivity extends BaseActivity {

    /**
     * Extra keys written by toChat and read in onCreate; all three must be present or the activity
     * finishes at once.
     */
    private static final String KEY_AID = "attendId";
    private static final String KEY_ANAME = "attendName";
    private static final String KEY_IN_BOX_ID = "in_box_id";
    public static String ATTEND_ID = "";
    public static boolean isInChatRoom = false;
    private static String mMeetingId = "";
    ChatVm chatVm;
    private V6ActivityChatBinding v6ActivityChatBinding;
    private String mInBoxId;

    /**
     * True only when userId is the open attendee, meetingId matches the meeting read in onCreate,
     * and the screen is resumed or just created. A null userId throws inside the try and yields
     * false.
     */
    public static boolean isSpeckingTo(String userId, String meetingId) {
        boolean result = false;
        try {
            result = userId.equals(ATTEND_ID) && mMeetingId.equals(meetingId) && isInChatRoom;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void toChat(Context context, String mInBoxId, String attendId, String attendName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_IN_BOX_ID, mInBoxId);
        intent.putExtra(KEY_AID, attendId);
        intent.putExtra(KEY_ANAME, attendName);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Metric.init().viewPage("p_conversation").commit();

        chatVm = ViewModelProviders.of(this, ChatVm.factory(this)).get(ChatVm.class);
        chatVm.activity = this;
        v6ActivityChatBinding = DataBindingUtil.setContentView(this, getContentLayout());

        v6ActivityChatBinding.toolbar.btnBack.setOnClickListener(arg0 -> ChatActivity.this.finish());

        // This is read before the intent checks, so the static meeting id is updated even when the
        // activity then finishes for missing extras.
        mMeetingId = CXGlobalTools.INSTANCE.getCurrentMeeting().getId();

        final Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        final String aid = intent.getStringExtra(KEY_AID);
        final String name = intent.getStringExtra(KEY_ANAME);
        mInBoxId = intent.getStringExtra(KEY_IN_BOX_ID);

        // If any extra is missing, the screen ends before the static attendee, push setup and
        // isInChatRoom are touched.
        if (aid == null || name == null || mInBoxId == null) {
            finish();
            return;
        }

        ATTEND_ID = aid;

        Push.INSTANCE.initPush(this);

        isInChatRoom = true;

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout puts adapter position 0 at the bottom, and stack-from-end fills from the
        // bottom, so items the view model inserts at index 0 appear as the lowest row.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);

        v6ActivityChatBinding.iRecyclerView.setLayoutManager(linearLayoutManager);
        v6ActivityChatBinding.iRecyclerView.setIAdapter(new ChatAdapter());
        // The list ends where the input row begins: when the row grows, what the list showed at
        // its bottom (the newest message) moves up with it.
        v6ActivityChatBinding.iRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom > bottom) v.scrollBy(0, oldBottom - bottom);
        });

        // A view model kept across a configuration change already holds the attendee and its
        // subscription.
        final boolean alreadySubscribed = !TextUtils.isEmpty(chatVm.attendId);
        chatVm.attendName = name;
        chatVm.attendId = aid;
        v6ActivityChatBinding.setVm(chatVm);

        // Subscribing only on first setup keeps a retained view model from starting a second list
        // query and push listener.
        if (!alreadySubscribed) {
            chatVm.subscribe();
        }

        // This runs after setVm, so the draft set asynchronously into msg shows in the bound
        // layout.
        chatVm.applyDraft(mInBoxId);

        CxFloatWindowKt.measureFinish(this);
    }

    @Override protected void onResume() {
        super.onResume();
        isInChatRoom = true;
    }

    @Override protected void onPause() {
        super.onPause();
        isInChatRoom = false;
    }

    @Override protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        // Only non-empty text is saved. An empty field leaves any stored draft as it was; ChatVm
        // clears the draft itself after a send.
        String strMsg = v6ActivityChatBinding.postContent.getText().toString();

        if (!TextUtils.isEmpty(strMsg)) {
            chatVm.updateDraft(mInBoxId, strMsg);
        }

        super.onDestroy();
    }

    @Override public int getContentLayout() {
        return R.layout.v6_activity_chat;
    }

    @Override public int getBodyId() {
        return R.id.content_body;
    }

    /**
     * Returns the input row's height in pixels, or null when the row is absent or not yet laid out
     * (height 0).
     */
    @Override public Integer getBottomBarHeight() {
        if (findViewById(R.id.post_block) != null &&
                findViewById(R.id.post_block).getHeight() != 0) {
            return findViewById(R.id.post_block).getHeight();
        } else {
            return null;
        }

    }
}
