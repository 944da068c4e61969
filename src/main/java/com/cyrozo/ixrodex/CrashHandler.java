/*
 * Installs itself as the process-wide uncaught-exception handler and writes each crash's stack
 * trace to a file in a crash folder; on a later run it uploads one stored file as JSON over HTTP.
 * init must run first: it stores the Context, moves the crash folder into the app cache directory
 * and remembers the previous default handler for chaining. On a crash, uncaughtException empties
 * the folder, collects device details, saves the new trace, echoes it to Logcat and kills the
 * process. submitErrorIfExist later picks a file through generateErrorInfo, which keeps it in
 * uploadFile, and deletes it once the server answers 201.
 */
package com.cyrozo.ixrodex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import pellara.widget.log.L;
import pellara.widget.net.RxHttpHelper;

import com.cyrozo.ixrodex.http.BaseApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

    public static final String TAG = "CrashHandler";
    
    //CrashHandler实例
    private static CrashHandler INSTANCE; 
    //程序的Context对象
    private Context mContext;
    //用来存储设备信息
    private Map<String, String> infos = new HashMap<>();
    //系统默认的UncaughtException处理类 
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    
    /**
     * Request builder for uploads; used only from submitErrorIfExist.
     */
    ErrorApi mApi = new ErrorApi();
    
    //用于格式化日期,作为日志文件名的一部分
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Crash file chosen by generateErrorInfo; the success callback in submitErrorIfExist deletes
     * it and resets this to null.
     */
    private File uploadFile;
    
    /**
     * Default external-storage path, replaced with the cache-dir path in init; the trailing slash
     * matters because file names are appended directly to it.
     */
    private String ExternalPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Temp/crash/";

    /** 保证只有一个CrashHandler实例 */
    private CrashHandler(){
        
    }
    
    /** 获取CrashHandler实例 ,单例模式 */
    public static synchronized CrashHandler getInstance(){
        // Lazy creation under the class lock, so concurrent first calls still share one instance.
        if(INSTANCE == null){
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }
    
    /** 
     * 初始化 
     * 注册Context对象, 获取系统默认的UncaughtException处理器, 设置该CrashHandler为程序的默认处理器
     *  @param ctx
     */  
    public void init(Context ctx) {  
        mContext = ctx;
        // From here on, crash files are read and written under the app cache directory instead of
        // external storage.
        ExternalPath = mContext.getCacheDir()+"/crash/";
        // 获取系统默认的UncaughtException处理器 
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 设置该crashHandler为程序的默认处理器  
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    public void submitErrorIfExist() {
        // The empty string only starts the chain; the work then moves to a new thread, so file
        // reading and networking stay off the caller's thread.
        Observable.just("")
                .observeOn(Schedulers.newThread())
                .map(s -> CrashHandler.this.generateErrorInfo())
                .filter(errorInfo -> errorInfo != null&&errorInfo.desc!=null)
                .flatMap(errorInfo -> CrashHandler.this.mApi.sendErrorInfo(errorInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The body is read and logged whatever the status code.
                    try {
                        L.d(TAG,response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Only a 201 reply removes the uploaded file, so after any other reply the
                    // file stays and is picked again on the next call.
                    if (response.code() == 201) {
                        CrashHandler.this.uploadFile.delete();
                        CrashHandler.this.uploadFile = null;
                    }
                }, e -> {
                    // Any failure while reading, building or sending ends the chain here with just
                    // a printed stack trace.
                    e.printStackTrace();
                });
    }

    /**
     * Returns the whole file with a newline after every line, e.g. lines "a" and "b" give
     * "a\nb\n"; if opening or reading throws, it returns the empty string.
     */
    private static String readFileContent(File f) {
        String content = "";
        try {
            BufferedReader reader = new BufferedReader(new FileReader(f));
            StringBuffer sb = new StringBuffer();
            String str = null;
            while ((str = reader.readLine()) != null) {
                sb.append(str + "\n");
            }
             content = sb.toString();
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /** 
     * 当UncaughtException发生时会转入该函数来处理 
     */  
    @Override  
    public void uncaughtException(Thread thread, Throwable ex) {

        // handleException returns false only for a null throwable, so every real crash is saved.
        if(handleException(ex)){
            L.d(TAG,"an error happening ");
            System.out.println(ex.toString());
            // The folder is emptied before the new file is written, so at most the newest crash
            // file stays on disk.
            deletefile(ExternalPath);
                String s = saveCatchInfo2File(ex);

                // If saving failed, s is null and the path ends in "null"; no such file exists, so
                // sendCrashLog2PM returns without logging.
                sendCrashLog2PM(ExternalPath+s);
        }
       
        // Chaining lets the previously installed handler run before the process is killed.
        if(mDefaultHandler != null){
            //让系统默认的异常处理器来处理  
            mDefaultHandler.uncaughtException(thread, ex);  
        }
        //结束程序
        android.os.Process.killProcess(android.os.Process.myPid());  
        // Runs only if killProcess has not already ended the process.
        System.exit(1);  
    }  
    
    /** 
     * @param ex 
     * @return true:如果处理了该异常信息;否则返回false.
     */  
    private boolean handleException(Throwable ex) {  
        if(ex == null){   
            return false;
        }
        // Uses the Context stored by init, so init must have run before any crash.
        collectDeviceInfo(mContext);
        return true;  
    }  
    
    /** 
     * 收集设备参数信息  
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx){
        try {   
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES); 
            if(pi != null){
                // A null versionName is stored as the text "null", keeping null values out of
                // infos.
                String versionName = pi.versionName==null?"null":pi.versionName;
                String versionCode = pi.versionCode +"";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        // 使用反射来收集设备信息.在Build类中包含各种设备信息,  
        // 例如: 系统版本号,设备生产商 等帮助调试程序的有用信息  
        Field[] fields = Build.class.getDeclaredFields();
        // Build fields are static, so get(null) reads them; a field whose read or toString throws
        // is logged and skipped, and the loop goes on.
        for(Field field : fields){
            try {  
                field.setAccessible(true);  
                infos.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));  
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);  
            }  
        }  
    }
    
    /** 
     * 保存错误信息到文件中 
     * @param ex 
     * @return  返回文件名称,便于将文件传送到服务器
     */  
    private String saveCatchInfo2File(Throwable ex){
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Each cause in the chain is also printed on its own after the full trace.
        while(cause != null){
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();

        // The header is HTML because the text is later sent with newlines turned into HTML breaks.
        sb.append("<h5>Crash did happen in :v6.8.8,63250</h5>"+result);

        try {
            
            long timestamp = System.nanoTime();
            String time = formatter.format(new Date());
            // Joins the second-resolution time from formatter with System.nanoTime, so two crashes
            // in the same second still get different names.
            String fileName = "crash-CX App-"+ time + "-" + timestamp;
            // The file is written only when external storage reports MEDIA_MOUNTED, but the name
            // is returned either way; sendCrashLog2PM checks that the file exists.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dir = new File(ExternalPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(ExternalPath + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        // Null only when formatting or writing threw.
        return null;
    }
    
    /**
     * Deletes a file, or a directory's entries and then the directory itself; delpath must end
     * with a separator because entry names are appended directly. Returns true whatever the delete
     * calls report.
     */
    public static boolean deletefile(String delpath) {  
        File file = new File(delpath);
        if (!file.isDirectory()) {
            file.delete();
        } else if (file.isDirectory()) {
            String[] filelist = file.list();
            for (int i = 0; i < filelist.length; i++) {
                File delfile = new File(delpath + filelist[i]);
                if (!delfile.isDirectory()) {
                    delfile.delete();                        
                } else if (delfile.isDirectory()) {
                    deletefile(delpath + filelist[i]);
                }
            }
            file.delete();
        }
        return true;
    }
    
    
    // 将崩溃日志逐行输出到Logcat
    private void sendCrashLog2PM(String fileName){
        if(!new File(fileName).exists()){
           return ; 
        }
        L.d(TAG,"an error happening, start save error log to file ");
        final String FILE_NAME = fileName;
        FileInputStream fis = null;
        BufferedReader reader = null;
        try {  
            fis = new FileInputStream(FILE_NAME);  
            reader = new BufferedReader(new InputStreamReader(fis, "utf-8"));
            String line = "";
              while((line = reader.readLine()) != null){
              // Each line goes to Logcat at info level under tag "info", so the trace is visible
              // even if no upload ever happens.
              Log.i("info", line);
              }
        }catch (FileNotFoundException e1) {  
        e1.printStackTrace(); 
        }catch (IOException e1){
          e1.printStackTrace();
        }finally{
           try {
            // The reader is closed before the stream it wraps.
            reader.close();
            fis.close(); 
            } catch (IOException e) {
            e.printStackTrace();
            }
        
        }
    }

    /**
     * Returns an ErrorInfo for the first regular file listFiles yields, or null when the folder is
     * missing or holds no file. The body is the file text with each newline replaced by "</br>"
     * and each "&" by " * ", e.g. "a&b\n" becomes "a * b</br>"; the file name becomes the page
     * name, and the file stays in uploadFile for later deletion.
     */
    private ErrorInfo generateErrorInfo() {
        ErrorInfo errorInfo = null;

        try {
            File file = new File(ExternalPath);
            File[] files = file.listFiles();
            // listFiles gives null when the folder does not exist, as before any crash has been
            // saved.
            if (files == null) {
                return null;
            }
            for (File f : files) {
                if (f.isFile()) {
                    L.d(TAG, "error log file is exist");
                    uploadFile = f;
                    break;
                }
            }
            if (uploadFile == null) {
                return null;
            }

             L.d(TAG,"ExternalPath file:" + ExternalPath);
             L.d(TAG,"upload file:" + uploadFile.getAbsolutePath());
            String content = readFileContent(uploadFile);
            content = content.replace("\n", "</br>");
            content = content.replace("&", " * ");

            String string = content;

            return new ErrorInfo(string, uploadFile.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorInfo;
    }


    /**
     * Builds the upload JSON and sends it through BaseApiClient.baseRequest.
     */
    static class ErrorApi extends BaseApiClient {
        /**
         * 生成错误信息的JSON请求体
         */
        private String infoWithJsonFormat(String content, String pageName) {
            // putOpt skips null values, so a null content leaves out "description"; any exception
            // is swallowed and the keys set so far are still sent.
            JSONObject obj = new JSONObject();
            try {
                obj.putOpt("description", content);
                obj.putOpt("versionName", "v6.8.8");
                obj.putOpt("versionCode", "63250 ");
                obj.putOpt("device", android.os.Build.VERSION.RELEASE + "(" + Build.MODEL + ")");
                obj.putOpt("AppName", "amazon");
                if (pageName != null)
                    obj.putOpt("PageName", pageName);
                else
                    obj.putOpt("PageName", "other page");
            } catch (Exception e) {
            }
            return obj.toString();
        }

        Observable<Response> sendErrorInfo(ErrorInfo errorInfo) {
            HttpUrl url = new HttpUrl.Builder().scheme("https").host("us-api.leancloud.cn").encodedPath("/1.1/classes/ErrorInfo").build();
            // Posts the JSON body to the ErrorInfo class endpoint with the id and key headers; the
            // observable emits the raw Response that submitErrorIfExist handles.
            return baseRequest(new Request.Builder().header("X-LC-Id", "YOUR_LEANCLOUD_APP_ID")
                            .header("X-LC-Key", "YOUR_LEANCLOUD_APP_KEY")
                            .url(url).post(RxHttpHelper.newJsonBody(infoWithJsonFormat(errorInfo.desc, errorInfo.pageName))),
                    (byte) 1);
        }

    }

    /**
     * Immutable pair of upload text and page name; desc must be non-null to pass the filter in
     * submitErrorIfExist.
     */
    static class ErrorInfo {
        private final String desc;
        private final String pageName;

        public ErrorInfo(String desc, String pageName) {
            this.desc = desc;
            this.pageName = pageName;
        }
    }

}
