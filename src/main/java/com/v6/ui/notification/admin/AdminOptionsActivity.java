/*
 * Admin menu screen. The static entry point logs a click metric with the current meeting id and
 * then starts the activity. onCreate shows the current meeting's name in the title bar, wires the
 * send-notification row to the notification composer, and logs a page view.
 */
package com.v6.ui.notification.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class AdminOptionsActivity extends BaseActivity {
    public static void toAdminOptionsActivity(Context context) {
        Metric.
                init().
                clickAction("m_community_menu_admin", MainActivity.getMeetingId()).
                commit();

        Intent intent = new Intent(context, AdminOptionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v6_activity_admin_options);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The minor title is set only when a meeting is current; otherwise the layout's default
        // title bar text stays.
        if(!CXGlobalTools.INSTANCE.isEmptyMeeting()) {
            titleBar.setMinorTitle(CXGlobalTools.INSTANCE.getCurrentMeeting().getName());
        }
        findViewById(R.id.to_send_notification).setOnClickListener(v ->
                SendNotificationActivity.Companion.toSendNotificationActivityV2(this));


        // The page-view metric is committed after the layout and listeners are set up, so it fires
        // once per onCreate, including recreations.
        Metric.
                init().
                viewPage("p_admin", MainActivity.getVId(), MainActivity.getMeetingId()).
                commit();
    }
}
