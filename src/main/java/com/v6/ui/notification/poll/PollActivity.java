/*
 * Opens a poll screen. The launcher puts the poll id in the "pollId" extra, and onCreate shows the
 * back button and hosts PollActionFragment for that id, or finishes at once when the id is
 * missing.
 */
package com.v6.ui.notification.poll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.v6.BaseTitleActivity;

public class PollActivity extends BaseTitleActivity {
    public static void toPollActivity(Context context, String pollId) {
        Intent intent = new Intent(context, PollActivity.class);
        intent.putExtra("pollId", pollId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("pollId");
        getTitleVM().backBtnVisible.set(true);
        if (id != null) {
            setDefaultFragment(PollActionFragment.newInstance(id));
        } else {
            finish();
        }
    }
}
