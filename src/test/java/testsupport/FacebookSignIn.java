package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The Facebook side of a run. The Facebook SDK opens https URLs to Facebook's hosts (its Graph at
 * graph.facebook.com, its sign-in dialog at m.facebook.com) through java.net.URL. On a device
 * Android's own URL handlers open them; under Robolectric the JDK's would, whose connection refuses
 * the SDK's GET requests (the SDK asks every request for chunked streaming, which the JDK allows
 * only with a body). So the run sends the URLs to Facebook's hosts to the backend stand-in, whose
 * Facebook routes answer, through Android's own handler, as a device would open them; other https
 * URLs stay the JDK's. The user continues on the sign-in dialog that the SDK's login screen shows.
 */
public final class FacebookSignIn {

    private static volatile boolean toStandIn;
    private static boolean installed;

    private FacebookSignIn() {
    }

    /** Sends the SDK's calls to Facebook's hosts to the running stand-in. */
    public static synchronized void routeToStandIn() throws IOException {
        if (!installed) {
            // a JVM takes one factory, for good; a URL made before it keeps the JDK's https handler
            URL jdk = new URL("https://localhost/");
            URLStreamHandler http = new com.android.okhttp.HttpHandler();
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (toStandIn && u.getHost().endsWith("facebook.com")) {
                        return new URL(null, "http://127.0.0.1:" + StubServer.get().port() + u.getFile(), http).openConnection();
                    }
                    return new URL(jdk, u.toExternalForm()).openConnection();
                }
            });
            installed = true;
        }
        toStandIn = true;
    }

    public static void reset() {
        toStandIn = false;
    }

    /**
     * Waits for the sign-in dialog that the login screen's web view loads, opens it as the user does,
     * taps "Continue", and lets the web view follow the link back to the SDK.
     */
    public static void allow() throws Exception {
        WebView[] web = new WebView[1];
        AppRun.idleUntil("sign-in dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && (web[0] = LinkedInSignIn.webView(ShadowDialog.getLatestDialog().getWindow().getDecorView())) != null
                && shadowOf(web[0]).getLastLoadedUrl() != null, 10_000);
        String page;
        try (InputStream in = new URL(shadowOf(web[0]).getLastLoadedUrl()).openConnection().getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        LinkedInSignIn.follow(web[0], page);
    }
}
