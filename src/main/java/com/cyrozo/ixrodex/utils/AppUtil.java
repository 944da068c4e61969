/*
 * Collects static helpers: runtime permission checks, a single-image picker for an activity or
 * fragment, resolving an image file to a media store URI, email and SMS composers, version lookup,
 * a foreground check, dotted version comparison, a PDF viewer check, URL and integer validation,
 * and view ID generation. The only shared state is the counter used for view IDs on older
 * platforms. Both picture helpers ask for permission with request code 1223, and both pickers
 * return with request code 1235.
 */
package com.cyrozo.ixrodex.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AppUtil {
    /**
     * Both picture overloads share this code, so onRequestPermissionsResult cannot tell which one
     * asked.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 1223;


    /**
     * 检查是否有权限
     * @param mContext
     * @param permission
     * @return
     */
    public static boolean hasPermission(Activity mContext,String permission){
        // Before Android M, permissions are granted at install time, so true is returned without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(mContext, permission);
            return permissionResult == (PackageManager.PERMISSION_GRANTED) ?  true : false;
        }

        return true;
    }

    /**
     * 检查是否有权限从相册读取照片
     * @param activity
     * @return
     */
    public static boolean canAccessPhoto(Activity activity){
       return hasPermission(activity,Manifest.permission.READ_EXTERNAL_STORAGE) ;
    }



    /**
     * On M and later, if the permission is missing, this shows a rationale if needed and asks for it.
     * The gallery is not opened, so the caller has to call again after the grant. The picked image
     * comes back to the fragment's onActivityResult with code 1235.
     */
    public static void startTalkPicture(Activity activity,Fragment fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionResult != (PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    DialogUtil.showOKDialog(activity, "warning", "Please give app permission to read sdcard", null);
                }
                // The request goes through the activity, so its result reaches the activity's
                // onRequestPermissionsResult, not the fragment's.
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);

            } else {
                startTakeOpenGallery(activity,fragment);
            }
        }else {
            startTakeOpenGallery(activity,fragment);
        }
    }

    /**
     * Asks the picker for one image with the camera option on. The fragment starts it, so the
     * result reaches the fragment's onActivityResult.
     */
    private static void  startTakeOpenGallery(Activity activity,Fragment fragment){
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        fragment.startActivityForResult(intent, 1235 );
    }

        // 处理图片选择
    public static void startTalkPicture(Activity activity) {
        // This follows the same flow as the fragment overload, but the activity starts the picker,
        // so the result goes to the activity's onActivityResult with code 1235. After a permission
        // request the gallery is not opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionResult != (PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    DialogUtil.showOKDialog(activity, "warning", "Please give app permission to read sdcard", null);
                }
                ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);

            } else {
                startTakeOpenGallery(activity);
            }
        }else {
            startTakeOpenGallery(activity);
        }
    }

    private static void  startTakeOpenGallery(Activity activity){
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        activity.startActivityForResult(intent, 1235 );
    }


    /**
     * Looks up the media store row whose DATA column equals the file's absolute path and returns a
     * content URI ending in its _ID, e.g. id 42 gives .../images/media/42.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        // The cursor is closed on both branches before returning.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(Uri.parse("content://media/external/images/media"),
                    "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When no row matches but the file exists, a new row is inserted holding just its
            // path, and the URI from insert is returned. A missing file gives null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }



    /***
     * 发送邮件
     * */
    public static void  sendEmail(Activity activity, String address){
        // The mailto: scheme limits the handlers to email apps. If starting one throws, e.g. when
        // no app handles it, a warning dialog is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"+address));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtil.showOKDialog(activity,"warn","no application support send email on you phone!",null );
        }
    }

    /***
     * 发送短信
     * */
    public static void sendSMS(Context context, String number, String text){
        // There is no try block here, so if no app handles smsto: the exception from startActivity
        // reaches the caller.
        Uri uri = Uri.parse("smsto:"+number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }


    public static void sendEmail(Context context,String address, String subject, String body) {
        try {

            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"+address));
            // Subject and body extras are added only when non-empty, so null or "" leaves them
            // out.
            if(!TextUtils.isEmpty(subject)){
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);// 主题
            }
            if(!TextUtils.isEmpty(body)){
                intent.putExtra(Intent.EXTRA_TEXT, body);// 正文
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtil.showOKDialog(context,"warn" ,"no application support send email on you phone!", null);
        }
    }




    public static String getVersionName(Context context){
        // Returns "" when the package info cannot be read.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;

    }

    public static int getVersionCode(Context context){
        // Returns 0 when the package cannot be found.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }



    /**
     * APP是否在后台运行
     * @return
     */
    public static boolean isAppInBackground(MainActivity activity){
        try {
            // The app counts as in the background if the top task is not ours, or if
            // MainActivity's reference is missing or finishing. From API 17, where isDestroyed
            // exists, a destroyed activity counts too.
            boolean isAppOnBackground = !isAppInFrontground(activity);
            if (isAppOnBackground)
                return true;
            else {
                if (MainActivity.getmActivityRef() == null
                        || MainActivity.getmActivityRef().isFinishing()) {
                    return true;
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        return false;
                    } else {
                        return MainActivity.getmActivityRef().isDestroyed();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in the checks yields false.
        return false;
    }

    public static boolean isAppInFrontground(Context context) {
        // This flag becomes true only when the top activity of the most recent task has a
        // component string containing our package name.
        boolean isAppOnBackground = false;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = context.getPackageName();
            // Only the single most recent task is fetched; any exception leaves the result false.
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
            if (tasksInfo != null && tasksInfo.size() > 0 && tasksInfo.get(0).topActivity.toString().contains(packageName)) {
                isAppOnBackground = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAppOnBackground;
    }


    /**
     * 比较两个版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     *
     * @param v1
     * @param v2
     * @return
     */
    public static int compareVersion(String v1, String v2) {
        // Either argument null makes the result 0, the same as equal versions.
        if (v1 != null && v2 != null) {
            String[] v1Info = v1.split("\\.");
            String[] v2Info = v2.split("\\.");

            int diff = 0;
            // Segments are compared pairwise up to the shorter count. The longer segment wins
            // first, then a lexicographic compare decides, so "1.10" beats "1.9" with diff 2-1=1.
            for (int i = 0, iLen = Math.min(v1Info.length, v2Info.length);
                 i < iLen;
                 i++) {
                //先比较长度
                diff = v1Info[i].length() - v2Info[i].length();
                if (diff != 0) {
                    break;
                }
                diff = v1Info[i].compareTo(v2Info[i]);
                if (diff != 0) {
                    break;
                }
            }
            // If all shared segments match, the version with more segments wins: "1.2" vs "1.2.0"
            // gives 2-3=-1.
            return diff != 0 ? diff : v1Info.length - v2Info.length;
        } else {
            return 0;
        }
    }



    public static boolean hasPdfViewer(Activity activity,String filePath){
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        // A plain file URI is used only to match viewers; nothing is written to the media store.
        pdfIntent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final PackageManager packageManager = activity.getPackageManager();
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
        // the ones startActivity could launch. A null or empty list means no viewer.
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return  resolveInfoList !=null && resolveInfoList.size()!=0;
    }


    /**
     * 判断字符串是否是url
     */
    public static boolean isUrl(String url) {
        // Null or empty input returns false.
        if (TextUtils.isEmpty(url)){
            return false;
        }
        // 不是以http开头的网页
        if (!url.startsWith("http")){
            return false;
        }


        // Only strings starting with "http" reach here, so https passes and ftp was already
        // rejected. The whole string must then match WEB_URL, not just a part of it.
        return Patterns.WEB_URL.matcher(url).matches();
    }


    /** 判断是否为整数
     * @param str 传入的字符串
     * @return 是整数返回true,否则返回false
     */
    public static boolean isInteger(final String str) {
        if (TextUtils.isEmpty(str))
            return false;

        // An optional sign followed by at least one digit matches, so a lone "-" fails. A match
        // must also fit in an int, as callers pass it to Integer.valueOf.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        if (!pattern.matcher(str).matches())
            return false;
        try {
            // The regex alone accepts "2147483648", but parseInt rejects it as out of range, so
            // false is returned for it.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    //创建一个ID
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * IDs come from an atomic counter before API 17 and from View.generateViewId from API 17 on.
     */
    public static int generateViewId() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {

            int result;
            int newValue;
            // The compare-and-set loop retries if another thread changed the counter between get
            // and set, so each caller gets a distinct value. It returns the old value and stores
            // the next, wrapping after 0x00FFFFFF: that value is returned and 1 comes next.
            do {
                result = sNextGeneratedId.get();

                newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0
            } while (!sNextGeneratedId.compareAndSet(result, newValue));

            return result;

        }else{
            return  View.generateViewId();
        }
    }
}
