package com.cyrozo.ixrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.v6.data.RemoteHelper;
import com.v6.ui.launch.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;
import testsupport.AppRun;

/**
 * A crash on any thread is written to the crash folder; the next start uploads it to the
 * crash-report store and deletes it once the store has it. The store's host is answered by the
 * backend stand-in (as a DNS entry would send it there); the platform's own crash handler, which
 * ends the process, is one that only ends the crashed thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    private static final String STORE_HOST = "us-api.leancloud.cn";

    private Application app;
    private Thread.UncaughtExceptionHandler before;
    private OkHttpClient client;
    /** The port the store's host is sent to: the stand-in's, or a closed one. */
    private volatile int storePort;
    private final AtomicInteger uploads = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        storePort = StubServer.get().port();
        client = RemoteHelper.INSTANCE.getMGlobalHttpClient();
        setClient(client.newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (!STORE_HOST.equals(r.url().host())) return chain.proceed(r);
            uploads.incrementAndGet();
            HttpUrl to = r.url().newBuilder().scheme("http").host("127.0.0.1").port(storePort).build();
            return chain.proceed(r.newBuilder().url(to).build());
        }).build());
        // the platform's handler, which the app's handler hands each crash on to
        before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            throw new ThreadDeath();
        });
        CrashHandler.getInstance().init(app);
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(before);
        setClient(client);
        StubServer.stop();
    }

    /** Puts the client in place of the app's shared HTTP client. */
    private static void setClient(OkHttpClient c) throws Exception {
        Field f = RemoteHelper.class.getDeclaredField("mGlobalHttpClient$delegate");
        f.setAccessible(true);
        Object lazy = f.get(null);
        Field v = lazy.getClass().getDeclaredField("_value");
        v.setAccessible(true);
        v.set(lazy, c);
    }

    private static void crashInTheBackground(String message) throws InterruptedException {
        Thread t = new Thread(() -> {
            throw new IllegalStateException(message);
        }, "worker");
        t.start();
        t.join();
    }

    private File crashFile() {
        File[] files = new File(app.getCacheDir(), "crash").listFiles();
        return files == null || files.length == 0 ? null : files[0];
    }

    private static JsonArray stored() {
        return StubServer.get().read(st -> st.arr("crashStore"));
    }

    @Test
    public void crashIsWrittenThenUploadedOnTheNextStart() throws Exception {
        crashInTheBackground("worker & sync failed");
        File file = crashFile();
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("java.lang.IllegalStateException: worker & sync failed"));

        AppRun.launch(LaunchActivity.class, null);
        AppRun.idleUntil("report uploaded and deleted", () -> stored().size() == 1 && !file.exists(), 20_000);
        JsonObject report = stored().get(0).getAsJsonObject();
        assertEquals("ErrorInfo", report.get("class").getAsString());
        assertEquals(file.getName(), report.get("PageName").getAsString());
        // the file's lines, joined by HTML breaks, with each "&" written as " * "
        assertEquals(written.replace("\n", "</br>").replace("&", " * "), report.get("description").getAsString());
        assertEquals("amazon", report.get("AppName").getAsString());
    }

    @Test
    public void aReportTheStoreDidNotTakeIsSentAgainOnTheStartAfter() throws Exception {
        crashInTheBackground("first");
        crashInTheBackground("second");
        // a new crash replaces the report not yet uploaded
        File file = crashFile();
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("IllegalStateException: second") && !written.contains(": first"));

        storePort = 9; // the store cannot be reached
        AppRun.launch(LaunchActivity.class, null);
        AppRun.idleUntil("upload tried", () -> uploads.get() == 1, 20_000);
        AppRun.idleFor(500);
        assertTrue("kept for later", file.exists());

        storePort = StubServer.get().port();
        AppRun.launch(LaunchActivity.class, null);
        AppRun.idleUntil("report uploaded and deleted", () -> stored().size() == 1 && !file.exists(), 20_000);
        assertEquals(file.getName(), stored().get(0).getAsJsonObject().get("PageName").getAsString());
    }
}
