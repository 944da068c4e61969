/*
 * Turns the application object into the app's shared hub: onCreate opens the greenDAO database,
 * loads flavour config, starts Fresco and Paper, records a visit for a known user, optionally
 * binds beacon scanning and installs the crash handler. The current user is resolved first from
 * CXGlobalTools in memory and then from the "userId" saved in SharedPreferences, and the GUEST_ID
 * sentinel marks guest sessions in both the user and meeting tables. Static helpers open web
 * pages, external links, photos and PDFs; the PDF path downloads into external storage on a
 * worker, then opens the file through a FileProvider on the UI thread.
 */
package com.cyrozo.ixrodex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import pellara.widget.app.App;
import pellara.widget.app.SpUtil;
import pellara.widget.net.InterNetUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.v6.BaseActivity;
import com.v6.dagger2.MeetingInjection;
import com.v6.utils.CXGlobalTools;
import com.v6.utils.DataConvert;
import com.cyrozo.ixrodex.beacon.CxBeacon;
import com.cyrozo.ixrodex.greendao.DaoMaster;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.MeetingDao;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.greendao.UserDao;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.utils.AppUtil;
import com.cyrozo.ixrodex.utils.DialogUtil;
import com.cyrozo.ixrodex.utils.NetUtil;
import com.cyrozo.ixrodex.utils.UiThread;

import io.paperdb.Paper;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.altbeacon.beacon.AltBeaconParser;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;

public class OldIxroDex extends App implements BeaconConsumer {

    /**
     * Set in onCreate, so getContext and getApplication return null until the application has been
     * created.
     */
    private static OldIxroDex mApp;

    /**
     * Filled from R.string.app_name in onCreate and used as the default browser title; it stays
     * empty until then.
     */
    public static String appName = "";
    /**
     * Holds the last user read from the database by getCurrentUser; it is reset to null when that
     * lookup fails.
     */
    private User mUesr;

    /**
     * Sentinel id given to both the guest user and the guest meeting; isLogin and isInGuestMode
     * compare against it.
     */
    private final String GUEST_ID = "nowIsGuestMode";

    private DaoMaster daoMaster;
    private SQLiteDatabase db;

    private BeaconManager beaconManager;

    /**
     * Returns null when the beacon feature is off, because the manager is only created in onCreate
     * in that case.
     */
    public BeaconManager getBeaconManager() {
        return this.beaconManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The static reference is stored first so that the static accessors work for every step
        // below.
        mApp = (OldIxroDex) getApplicationContext();
        // The database must be opened before getCurrentUser is called a few lines down, since that
        // call can query the user table.
        setupDatabase();

        appName = mApp.getString(R.string.app_name);

        setUpProjectByFlavor();

        Fresco.initialize(this);

        Paper.init(this);
        if (getCurrentUser() != null) {
            // A visit is recorded only when a user can already be resolved at startup.
            Metric.init().visit().commit();
        }

        if (CxBeacon.CB().isUseBeaconFearture()) {//use beacon fearture
            // The field is assigned before bind, because binding leads to onBeaconServiceConnect,
            // which passes this manager on.
            beaconManager = BeaconManager.getInstanceForApplication(this);
            // The default parsers are cleared, so only the AltBeacon parser and the custom layout
            // below are used.
            beaconManager.getBeaconParsers().clear();
            beaconManager.getBeaconParsers().add(new AltBeaconParser());
            beaconManager.getBeaconParsers().add(new BeaconParser().
                    setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
            beaconManager.bind(this);
        }

        //for bug report
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }


    private void setUpProjectByFlavor() {
        AppFlavorManeger.getInstance().refreshConfig();
    }


    /**
     * The "ixrodex-db" file is opened writable, and createAllTables with true creates only the
     * tables that are missing, so existing data survives each start.
     */
    private void setupDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "ixrodex-db", null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);

        DaoMaster.createAllTables(db, true);
    }

    /**
     * Lazily reopens the database if the master has not been built yet.
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            setupDatabase();
        }
        return daoMaster;
    }

    /**
     * The in-memory user wins; otherwise the saved "userId" is looked up and the first matching
     * row is used. With no saved id the lookup uses "" and returns null when no row matches, and
     * any query exception also gives null.
     */
    public User getCurrentUser() {
        User currentUser = CXGlobalTools.INSTANCE.getCurrentUser();
        if (currentUser != null)
            return currentUser.makeBoolean2False();
        try {
            SpUtil spUtil = SpUtil.getInstance();
            String userId = spUtil.SP().getString("userId", "");
            List<User> users = DBSession().getUserDao().queryBuilder().
                    where(UserDao.Properties.UserId.eq(userId)).list();
            if (users.size() == 0)
                return null;
            mUesr = users.get(0).makeBoolean2False();
        } catch (Exception e) {
            e.printStackTrace();
            mUesr = null;
            return null;
        }
        return mUesr;
    }


    /**
     * All three conditions are required. After enterGuestMode, for example, the email is "" and
     * the id is GUEST_ID, so this is false on both counts.
     */
    public boolean isLogin() {
        String currentEmail = SpUtil.getInstance().SP().getString("email", "");
        User currentUser = ((OldIxroDex) getApplication()).getCurrentUser();
        return !currentEmail.equals("")
                && currentUser != null
                && !currentUser.getUserId().equals(GUEST_ID);
    }


    //游客模式
    public void enterGuestMode(String token) {
        // The email is cleared so that isLogin reports false for the guest.
        SpUtil.getInstance().save("email", "");
        User user = new User();
        user.setUserId(GUEST_ID);
        user.setUseremail("");
        user.setFirstName("Guest");
        user.setLastName("Guest");
        user.setToken(token);
        SpUtil.getInstance().save("userId", user.getUserId());
        CXGlobalTools.INSTANCE.setCurrentUser(user);

        Meeting meeting = new Meeting();
        meeting.setName("public meeting");
        meeting.setId(GUEST_ID);
        meeting.setNavigationTitle(getString(R.string.app_name));
        meeting.setChoiceDate(new Date());
        meeting.setPartnersIconLabel("");
        meeting.setPartnersPageButtonLabel("");
        meeting.setPartnersPageTitleLabel("");
        meeting.setEnableDigitalTransformation(false);
        meeting.setIncludeMemberPosts(false);

        // insertOrReplace keys the row on GUEST_ID, so repeated calls overwrite one guest meeting
        // rather than adding duplicates.
        DBSession().getMeetingDao().insertOrReplace(meeting);
        MeetingInjection.Companion.reset(GUEST_ID);
    }

    /**
     * This has a side effect: when no user resolves, it enters guest mode with an empty token
     * before returning true.
     */
    public boolean isInGuestMode() {
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            enterGuestMode("");
            return true;
        }
        return currentUser.getUserId().equals(GUEST_ID);
    }


    /**
     * Converts the globally selected meeting into the local entity; a null conversion or any
     * exception yields null.
     */
    public Meeting getLastSelectedMeeting() {
        try {
            Meeting meeting = DataConvert.v62Meeting2Meeting(CXGlobalTools.INSTANCE.getCurrentMeeting());
            return meeting != null ? meeting.checkNull() : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * uniqueOrThrow throws when no row matches, and that exception is caught, so a missing meeting
     * returns null.
     */
    public Meeting getMeetingById(String id) {
        try {
            return ((OldIxroDex) getApplication())
                    .DBSession()
                    .getMeetingDao()
                    .queryBuilder()
                    .where(MeetingDao.Properties.Id.eq(id))
                    .limit(1)
                    .uniqueOrThrow();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The key is the two arguments joined, so appType "a" and uuid "123" match the stored Uuid
     * "a123". No match or a query error returns null.
     */
    public Notication getNoticationByUUid(String appType, String uuid) {
        try {
            return ((OldIxroDex) getApplication())
                    .DBSession()
                    .getNoticationDao()
                    .queryBuilder()
                    .where(NoticationDao.Properties.Uuid.eq(appType + uuid))
                    .limit(1)
                    .uniqueOrThrow();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Matches the LinkTo column exactly, and returns null when nothing matches or the query fails.
     */
    public Notication getNoticationByLinkto(String linkUrl) {
        try {
            return ((OldIxroDex) getApplication())
                    .DBSession()
                    .getNoticationDao()
                    .queryBuilder()
                    .where(NoticationDao.Properties.LinkTo.eq(linkUrl))
                    .limit(1)
                    .uniqueOrThrow();
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Each call builds a new session from the master, so entities loaded through separate calls
     * are not shared between them.
     */
    public DaoSession DBSession() {
        return getDaoMaster().newSession();
    }

    public static Context getContext() {
        return mApp;
    }

    public static OldIxroDex getApplication() {
        return mApp;
    }

    /**
     * 打开内部网站
     *
     * @param context
     * @param url
     */
    public static void openBrower(Context context, String url) {
        if (context == null)
            return;
        openBrower(context, appName, url, null);
    }

    public static void openBrower(Context context, String title, String url, String jsName) {
        WebActivity.Companion.openBrowser(context, url, title, jsName);
    }

    /**
     * On API 23 and above, storage access must be granted at runtime. When it is missing, this
     * call shows a dialog if needed and requests it with code 123 and does not open the file, so it
     * has to be called again after the grant.
     */
    public static void openPdf(BaseActivity mainActivity, String url) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mainActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The explanation dialog does not wait for the user; the permission request
                    // below is issued straight away in both cases.
                    DialogUtil.showOKDialog(mainActivity, "warning", "Please give app permission to read sdcard", null);
                }
                ActivityCompat.requestPermissions(mainActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        123);
            } else {
                //permission ok
                startOpenPdf(mainActivity, url);
            }
        } else { //before 6.0
            startOpenPdf(mainActivity, url);
        }

    }

    private static void startOpenPdf(BaseActivity mainActivity, String url) {
        // The loading state opened here is closed in runInUi whatever the outcome.
        mainActivity.showLoading(true);
        UiThread.UIThreadEvent uiThreadEvent = new UiThread.UIThreadEvent() {
            @Override
            public Object runInThread(String action, Object obj, UiThread.Publisher publisher) {
                String downloadUrl = obj.toString();
                String fileName = "";
                int index = downloadUrl.lastIndexOf("/");
                if (index > 0) {
                    fileName = downloadUrl.substring(index + 1, downloadUrl.length());
                }
                String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
                File dir = new File(downloadPath);
                dir.mkdirs();

                File file = new File(downloadPath, fileName);
                // A file already present under that name is reused without downloading again.
                if (file.exists()) {
                    return downloadPath + "/" + fileName;
                }

                boolean result = NetUtil.downLoad(downloadUrl, new File(downloadPath, fileName));
                if (result) {
                    return downloadPath + "/" + fileName;
                } else {
                    //如果下载出错则吧文件删除
                    try {
                        // The partial file is removed after a failed download so that the
                        // existence check above does not later reuse it.
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning null tells runInUi that the download failed.
                    return null;
                }
            }

            @Override
            public void runInUi(String action, Object obj, boolean isDelay, float postion) {
                // Here obj is the path string returned by runInThread, or null on failure.
                mainActivity.closeLoading();
                if (obj == null) {
                    DialogUtil.showOKDialog(mainActivity, "Warning", "file download fail", null);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        //用FLAG_ACTIVITY_CLEAR_TOP，当打开一个Activity时，如果该Activity的实例已经存在，
                        // 那么会把在该Activity之上的其它Activity都关闭并销毁
                        intent.setDataAndType(FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".provider", new File(obj.toString())), "application/pdf");

                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The viewer app can read the content URI only because of this grant.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mainActivity.startActivity(intent);
                    } catch (Exception e) {
                        // Reached mainly when no installed app handles "application/pdf", since
                        // startActivity then throws.
                        DialogUtil.showOKDialog(mainActivity, "Warning", "your do not have application to  open pdf", null);
                        e.printStackTrace();
                    }
                }
            }
        };

        // setObject supplies the url that runInThread reads back as obj.
        UiThread.init(mainActivity).setObject(url)
                .showDialog("loading..", true)
                .start(uiThreadEvent);
    }

    public void goToPhotoView(Activity activity, String url) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The "photo" key must match the extra that PhotoActivity reads.
        intent.putExtra("photo", url);
        activity.startActivity(intent);
    }

    public static boolean isNetworkAvailable(final Activity activity) {
        // Checks connectivity through the application context, so the activity is used only for
        // the UI-thread callback.
        boolean isNetwork = InterNetUtils.isNetworkAvailable(OldIxroDex.getApplication());
        if (!isNetwork) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "", Toast.LENGTH_LONG));
        }
        return isNetwork;
    }

    /**
     * Empty or null URLs are ignored; anything else is parsed and handed to whichever app handles
     * ACTION_VIEW.
     */
    public static void openExternalUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url))
            return;
        Uri uri = Uri.parse(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openExternalUrl(Context context, String url) {
        if (TextUtils.isEmpty(url))
            return;
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onBeaconServiceConnect() {
        // Runs once the beacon service bound in onCreate is connected, and hands the manager over
        // to start ranging.
        CxBeacon.CB().startRangeNotifier(beaconManager);
    }
}
