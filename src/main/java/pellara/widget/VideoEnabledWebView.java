package pellara.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that works with {@link VideoEnabledWebChromeClient} to play HTML5 video full screen.
 * When a full-screen video ends, the page tells this view through a JavaScript interface and the
 * chrome client leaves full screen.
 */
public class VideoEnabledWebView extends WebView {

    /** Name of the JavaScript interface the page calls when the video ends. */
    static final String JS_INTERFACE = "_VideoEnabledWebView";

    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;
    private boolean addedJavascriptInterface;

    public class JavascriptInterfaceBridge {
        @JavascriptInterface
        public void notifyVideoEnd() {
            // Called on a JavaScript thread; the chrome client must be used on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (videoEnabledWebChromeClient != null) {
                    videoEnabledWebChromeClient.onHideCustomView();
                }
            });
        }
    }

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True while a video of this view is shown full screen.
     */
    public boolean isVideoFullscreen() {
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebChromeClient(WebChromeClient client) {
        getSettings().setJavaScriptEnabled(true);
        if (client instanceof VideoEnabledWebChromeClient) {
            videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        } else {
            videoEnabledWebChromeClient = null;
        }
        addJavascriptInterfaceOnce();
        super.setWebChromeClient(client);
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void addJavascriptInterfaceOnce() {
        if (!addedJavascriptInterface) {
            addJavascriptInterface(new JavascriptInterfaceBridge(), JS_INTERFACE);
            addedJavascriptInterface = true;
        }
    }
}
