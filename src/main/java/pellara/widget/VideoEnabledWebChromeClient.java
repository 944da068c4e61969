package pellara.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * WebChromeClient that shows HTML5 video full screen: the video view the WebView hands over is
 * put on top of the activity's content until the video is closed or ends. The callback is told
 * when full screen starts and stops, so the activity can hide the system bars.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final Context context;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    private boolean isVideoFullscreen;
    private FrameLayout videoViewContainer;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * @param context     the activity (or a context wrapping it) that hosts the web view
     * @param loadingView shown while the video loads; null uses the default
     * @param webView     the web view playing the video
     */
    public VideoEnabledWebChromeClient(Context context, View loadingView, VideoEnabledWebView webView) {
        this.context = context;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        ViewGroup content = findContentView();
        if (content == null) {
            // Nowhere to show it: the video stays inline.
            callback.onCustomViewHidden();
            return;
        }
        if (isVideoFullscreen) {
            onHideCustomView();
        }
        isVideoFullscreen = true;
        videoViewCallback = callback;

        videoViewContainer = new FrameLayout(content.getContext());
        videoViewContainer.setBackgroundColor(Color.BLACK);
        videoViewContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(videoViewContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (webView != null && webView.getSettings().getJavaScriptEnabled()) {
            // Lets the page report the end of the video, which then leaves full screen.
            String js = "javascript:(function(){var v=document.getElementsByTagName('video');"
                    + "for(var i=0;i<v.length;i++){v[i].addEventListener('ended',function(){"
                    + VideoEnabledWebView.JS_INTERFACE + ".notifyVideoEnd();});}})()";
            webView.loadUrl(js);
        }

        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        if (videoViewContainer != null) {
            ViewGroup parent = (ViewGroup) videoViewContainer.getParent();
            if (parent != null) {
                parent.removeView(videoViewContainer);
            }
            videoViewContainer.removeAllViews();
            videoViewContainer = null;
        }
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
            videoViewCallback = null;
        }
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * Leaves full screen if a video is shown; returns whether the back press was used for that.
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }

    private ViewGroup findContentView() {
        Activity activity = findActivity(context);
        if (activity == null && webView != null) {
            activity = findActivity(webView.getContext());
        }
        if (activity == null) {
            return null;
        }
        return activity.findViewById(android.R.id.content);
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
