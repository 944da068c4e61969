/*
 * Runs a single sign-on flow in a WebView and returns the signed-in user to the caller.
 * initWebView enables JavaScript, registers a bridge object and loads the start URL. After each
 * page finishes, it injects scripts that pass the page title and the HTML of element "data" to the
 * bridge. The bridge reads the JSON only when pageUrl is on the SSO or backend host. A "failed"
 * result is returned as an error extra. Otherwise a User is built with Gson and next stores it and
 * finishes. onDestroy wipes cookies and cache.
 */
package com.cyrozo.ixrodex.ui.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import pellara.widget.app.SpUtil;

import com.google.gson.Gson;
import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.LoginSsoActivityBinding;
import com.cyrozo.ixrodex.greendao.User;

import java.util.Date;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class SSOActivity extends BaseActivity {

    public static final int SSO_ACTIVITY_CODE = 291;
    /**
     * Keys for the intent extras: SSO_EMAIL is read from the starting intent, and SSO_ERROR is put
     * on the result intent when sign-in fails.
     */
    public static final String SSO_ERROR = "SSO_ERROR";
    public static final String SSO_EMAIL = "SSO_EMAIL";
    private LoginSsoActivityBinding binding;
    private String email;
    /** The page that is loading or shown, set on the main thread as each page starts and ends. */
    private volatile String pageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        email = getIntent().getStringExtra(SSO_EMAIL);
        binding = DataBindingUtil.setContentView(this, R.layout.login_sso_activity);
        binding.titleView.setMainTitle("Loading...");
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCache();
    }

    private void initWebView() {
        WebSettings settings = binding.webView.getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        // Registered under the name "java_obj" so that the injected scripts can call
        // window.java_obj.
        binding.webView.getWebView().addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        settings.setLoadWithOverviewMode(true);
        // Each page load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);
        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "/webview/");
        if ("amazon".equals("cisco_cec")) {
            binding.webView.getWebView().loadUrl(AppConfig.INSTANCE.getEND_POINT() + "/api/sso?sso=" + email);
        } else {
            binding.webView.getWebView().loadUrl(CXGlobalTools.INSTANCE.getConfig().ssoLink);
        }
        binding.webView.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigation inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Recorded before the scripts run, so the bridge checks the host of the page that
                // produced the data.
                pageUrl = url;
                view.loadUrl("javascript:window.java_obj.onReceivedTitle(document.title);");
                // If the page has no element "data", the script fails on null and onReceivedData
                // is not called for that page.
                view.loadUrl("javascript:window.java_obj.onReceivedData(document.getElementById('data').innerHTML);");
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
    }

    /**
     * Stamps the user with the current time and saves its id in shared preferences. The
     * first-entry flag is set only if there is no current user yet, checked before the new user is
     * installed.
     */
    private void next(User user) {
        user.setCreate_date(new Date());
        SpUtil.getInstance().save("userId", user.getUserId());
        if (OldIxroDex.getApplication().getCurrentUser() == null) {
            SpUtil.getInstance().save("Is_user_first_entry", true);
        }
        CXGlobalTools.INSTANCE.setSsoLogin(true);
        CXGlobalTools.INSTANCE.setCurrentUser(user);
        setResult(RESULT_OK);
        finish();
    }

    /** Only a page of the SSO link's site or of the backend's may hand over the user. */
    private static boolean isOwnSite(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(CXGlobalTools.INSTANCE.getConfig().ssoLink).getHost())
                || host.equals(Uri.parse(AppConfig.INSTANCE.getEND_POINT()).getHost()));
    }

    /**
     * Removes and flushes all cookies so the next session starts signed out. It then detaches the
     * clients, turns JavaScript off and clears the cache including disk files. Used on destroy and
     * before a fresh initWebView.
     */
    private void clearCache() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.flush();
        binding.webView.getWebView().setWebChromeClient(null);
        binding.webView.getWebView().setWebViewClient(null);
        binding.webView.getWebView().getSettings().setJavaScriptEnabled(false);
        binding.webView.getWebView().clearCache(true);
    }

    /**
     * Its methods are called on the WebView's JavaScript bridge thread, not the main thread, so UI
     * work is posted to the root view.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void onReceivedTitle(String title) {
            // Empty titles are skipped, so "Loading..." remains until a page supplies a title.
            if (TextUtils.isEmpty(title)) return;
            binding.getRoot().post(() -> getSsoActivity().binding.titleView.setMainTitle(title));
        }

        @JavascriptInterface
        public void onReceivedData(String json) {
            try {
                // The host check comes before any parsing, so data from other sites is ignored.
                if (!isOwnSite(pageUrl)) return;
                JSONObject object = new JSONObject(json);
                JSONObject data = object.optJSONObject("data");
                // A failure still returns RESULT_OK; the caller tells it apart by the SSO_ERROR
                // extra.
                if (data != null && data.optString("result").equals("failed")) {
                    String error = data.optString("error");
                    Intent intent = new Intent();
                    intent.putExtra(SSO_ERROR, error);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                if (data != null) {
                    String userEmail = data.optString("useremail", "");
                    String mail = TextUtils.isEmpty(userEmail) ? data.optString("email", "") : userEmail;
                    // Gson maps the fields of the data object onto User by name.
                    User user = new Gson().fromJson(data.toString(), User.class);
                    user.setUseremail(mail);
                    // Posted to the main thread because next sets the result and finishes the
                    // activity.
                    binding.getRoot().post(() -> {
                        if (user == null) {
                            Toast.makeText(getSsoActivity(), object.optString("msg"), Toast.LENGTH_SHORT).show();
                            getSsoActivity().clearCache();
                            getSsoActivity().initWebView();
                        } else {
                            getSsoActivity().next(user);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private SSOActivity getSsoActivity() {
            return SSOActivity.this;
        }
    }
}
