/*
 * Shows a Google Maps place page inside a WebView fragment. A caller builds the fragment with
 * init, which stores the place text and zoom level as arguments. onCreateView reads them back,
 * URL-encodes the place and loads the resulting maps URL. Links stay inside the same WebView, and
 * onShow sets the host MainActivity's title.
 */
package com.cyrozo.ixrodex.ui.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MapWebView extends CBaseFragment {
	private WebView webView;
    private View view;

	/**
	 * Builds the same two keys as init but as a raw Map of strings, so the zoom becomes text, e.g.
	 * 12 becomes "12".
	 */
	public static Map getArgument(String location,int zoomSize){
		Map map = new HashMap();
		map.put("addr",location);
		map.put("zoomSize",""+zoomSize);
		return map;
	}

    /**
     * The Bundle keys here must match the ones read back in onCreateView; the zoom is stored as an
     * int.
     */
    public static MapWebView init(Activity activity,String location,int zoomSize){
        MapWebView playerFragment = new MapWebView();
        Bundle argument = new Bundle();
        argument.putString("addr", location);
        argument.putInt("zoomSize", zoomSize);
        playerFragment.setArguments(argument);

        return playerFragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.page_webview, container,false);
        webView = (WebView) view.findViewById(R.id.webview);
		// 启用支持javascript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setAllowFileAccess(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
		webView.setVerticalScrollbarOverlay(true);
		// 设置WebViewClient
		webView.setWebViewClient(new MyWebViewClient());
		// 设置WebChromeClient
		webView.setWebChromeClient(new MyWebChromeClient());

		// With no arguments, the bare maps page is loaded.
		String path = "http://www.google.com/maps/";
		if (getArguments() != null) {
            addr = getArguments().getString("addr");
            // Falls back to zoom 5 when the key is absent.
            zoomSize = getArguments().getInt("zoomSize",5);
            
            try {
            	addr = URLEncoder.encode(addr, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
            
            // Example: addr "New York" and zoom 12 encode to "New+York", so the path after the
            // base becomes place/New+York/@12z.
            path = path + String.format("place/%s/@%sz", addr,""+zoomSize);
        } 
		webView.loadUrl(path);

		return view;
	}

	/**
	 * The cast requires the host activity to be a MainActivity.
	 */
	@Override
	public void onShow(Activity activity) {
		((MainActivity)activity).setPageTitle("Map");
    }
	
	private String addr;
	private int zoomSize;



	// 逻辑控制
	final class MyWebViewClient extends WebViewClient {
		/**
		 * Loads every requested URL in this same WebView and returns false, so navigation stays in
		 * the fragment rather than going to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 重新加载页面
			webView.loadUrl(url);
			return false;
		}
	}

	// 进度控制
	final class MyWebChromeClient extends WebChromeClient {
		/**
		 * Both overrides only defer to the base class; progress and page titles are not shown
		 * anywhere.
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}


}
