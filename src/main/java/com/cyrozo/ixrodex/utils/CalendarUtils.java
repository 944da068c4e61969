package com.cyrozo.ixrodex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarUtils {



    private static String calanderURL = "content://com.android.calendar/calendars";
    private static String calanderEventURL = "content://com.android.calendar/events";
    private static String calanderRemiderURL = "content://com.android.calendar/reminders";

    /**
     * 添加到手机日历
     *
     * @param activity the activity that hosts the caller: it asks for the permission and opens the insert screen
     * @param xTitle 主题/题目
     * @param xRemark  备注
     * @param xPlace  地点
     * @param xBegin   起始时间
     * @param xEnd  终止时间
     * @return true-添加，false-不添加
     */
    public static boolean addtoCalendar(Activity activity,String xTitle,String xRemark,String xPlace,String xBegin,String xEnd) {
        // Returns false on M and later when calendar permission is missing, after showing the
        // rationale if needed and asking for it. Returns true once the insert screen has been
        // launched.
        long start = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        Calendar mCalendarEnd = Calendar.getInstance();
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Both strings must match "yyyy-MM-dd HH:mm:ss". On a parse error, false is returned.
            mCalendar.setTime(mSdf.parse(xBegin));
            mCalendarEnd.setTime(mSdf.parse(xEnd));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        long startTime = mCalendar.getTimeInMillis();
        long endTime = mCalendarEnd.getTimeInMillis();

        ContentResolver cr = activity.getContentResolver();
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(CalendarContract.Events.DTSTART, startTime);
        mContentValues.put(CalendarContract.Events.DTEND, endTime);
        mContentValues.put(CalendarContract.Events.TITLE, xTitle);
        mContentValues.put(CalendarContract.Events.DESCRIPTION, xRemark);
        mContentValues.put(CalendarContract.Events.CALENDAR_ID, 0);
        mContentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault()
                .getDisplayName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
            if (permissionResult != (PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CALENDAR)) {
                    DialogUtil.showOKDialog(activity, "Warning", "Please give app permission to read sdcard", null);
                }
                // Read and write calendar access are requested together under code 123, which
                // the result handler must match.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 123);
                return false;
            } else {
                addToCalendar(activity,xTitle,xRemark,xPlace,xBegin,xEnd);
                return true;
            }

        }else {
            addToCalendar(activity,xTitle,xRemark,xPlace,xBegin,xEnd);
            return true;
        }
    }




    /**
     * Nothing is written directly. This opens the calendar app's insert screen prefilled with the
     * event, and the user confirms or discards it.
     */
    public static void addToCalendar(Activity activity,String xTitle,String xRemark,String xPlace,String xBegin,String xEnd) {
        long startMillis = 0;
        long endMillis = 0;
        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Times are parsed as GMT, as the agenda's times come in UTC, so "08:00:00" means
        // 08:00 UTC.
        mSdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date beginTime = mSdf.parse(xBegin);
            Date endTime = mSdf.parse(xEnd);
            startMillis = beginTime.getTime();
            endMillis =endTime.getTime();
        } catch (ParseException e) {
            // If either string fails to parse, the insert screen is not opened.
            e.printStackTrace();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                .putExtra(CalendarContract.Events.TITLE, xTitle)
                .putExtra(CalendarContract.Events.DESCRIPTION, xRemark)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, xPlace)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        activity.startActivity(intent);
    }
}
