/*
 * Opens an attendee profile screen from intent extras holding either an attendee id or a whole
 * parcelled attendee, and hosts a profile fragment built from whichever one was given. The page
 * title comes from the current meeting's partners label and falls back to "Partners" when that
 * label is empty. Two static starters build the intents; the id starter puts no hide flags, so for
 * that path both flags read as false.
 */
package com.v6.ui.attendee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.v6.BaseTitleActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public class AttendeeProfileActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String attendeeId = getIntent().getStringExtra("attendeeId");
        AttendeeItemVo attendee = getIntent().getParcelableExtra("attendee");
        boolean isHideMessage = getIntent().getBooleanExtra("isHideMessage", false);
        boolean isHideFollow = getIntent().getBooleanExtra("isHideFollow", false);
        String title = CXGlobalTools.INSTANCE.getCurrentMeeting().getPartnersPageTitleLabel();
        if (TextUtils.isEmpty(title)){
            title = "Partners";
        }
        // The id wins: the parcelled attendee is used only when the id extra is missing or empty.
        if (TextUtils.isEmpty(attendeeId)) {
            setDefaultFragment(AttendeeProfileFragment.newInstance(attendee, title,isHideMessage,isHideFollow));
        } else {
            setDefaultFragment(AttendeeProfileFragment.newInstance(attendeeId, title,isHideMessage,isHideFollow));
        }
    }

    public static void toAttendee(Context context, String id) {
        Intent intent = new Intent(context, AttendeeProfileActivity.class);
        intent.putExtra("attendeeId", id);
        context.startActivity(intent);
    }

    /**
     * The only starter that passes the hide flags through to the fragment.
     */
    public static void toAttendee(Context context, AttendeeItemVo attendeeItemVo, Boolean isHideMessage, Boolean isHideFollow) {
        Intent intent = new Intent(context, AttendeeProfileActivity.class);
        intent.putExtra("attendee", attendeeItemVo);
        intent.putExtra("isHideMessage", isHideMessage);
        intent.putExtra("isHideFollow", isHideFollow);
        context.startActivity(intent);
    }
}
