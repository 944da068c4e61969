package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ixrodex.socialtools.linkedin.LinkedinCore;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The LinkedIn side of a sign-in: LinkedIn's hosts are served by the backend stand-in's LinkedIn
 * routes, and the user allows the app on the sign-in page the app's web view was sent to.
 */
public final class LinkedInSignIn {

    private LinkedInSignIn() {
    }

    /** Sends the app's LinkedIn calls (the next time it sets up the LinkedIn client) to the stand-in. */
    public static void routeToStandIn() {
        LinkedinCore.Companion.buildHttp(builder -> {
            builder.addInterceptor(TO_STAND_IN);
            return kotlin.Unit.INSTANCE;
        });
    }

    public static void reset() {
        LinkedinCore.Companion.buildHttp(builder -> kotlin.Unit.INSTANCE);
    }

    private static final Interceptor TO_STAND_IN = chain -> chain.proceed(toStandIn(chain.request()));

    private static Request toStandIn(Request r) {
        HttpUrl u = r.url();
        if (!u.host().endsWith("linkedin.com")) return r;
        return r.newBuilder().url(u.newBuilder().scheme("http").host("127.0.0.1")
                .port(Integer.getInteger("stub.port", 80)).build()).build();
    }

    /**
     * Waits for the sign-in page the screen's web view loads, opens it as the user does, taps
     * "Allow", and lets the web view follow the link back to the app.
     */
    public static void allow(Activity signIn) throws Exception {
        WebView[] web = new WebView[1];
        AppRun.idleUntil("sign-in page", () -> (web[0] = webView(signIn.getWindow().getDecorView())) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null, 10_000);
        String page;
        try (Response resp = new OkHttpClient().newCall(toStandIn(new Request.Builder()
                .url(shadowOf(web[0]).getLastLoadedUrl()).build())).execute()) {
            page = resp.body().string();
        }
        follow(web[0], page);
    }

    /** Taps "Allow" on the sign-in page shown in the web view, which follows the link back to the app. */
    static void follow(WebView web, String page) {
        Matcher m = Pattern.compile("id=\"allow\" href=\"([^\"]+)\"").matcher(page);
        if (!m.find()) throw new AssertionError("no Allow link on the sign-in page: " + page);
        Uri link = Uri.parse(m.group(1));
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return link; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        if (!handled) throw new AssertionError("the app did not take the redirect " + link);
    }

    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
