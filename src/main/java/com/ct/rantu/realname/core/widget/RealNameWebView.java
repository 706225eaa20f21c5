/*
 * WebView that hosts the real-name page and reports to an IRealNameWebListener. A client keeps
 * navigation inside the view and signals when a page finishes loading, and a JavaScript bridge
 * lets the page post the outcome. If the listener is null, events are dropped.
 */
package com.ct.rantu.realname.core.widget;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 实名认证WebView
 */
public class RealNameWebView extends WebView {

    private IRealNameWebListener listener;

    public RealNameWebView(Context context, IRealNameWebListener listener) {
        super(context);

        // JavaScript must be on for the page to call the bridge registered below under the name
        // UGPSDK.
        this.listener = listener;

        // 1）设置可JS操作
        getSettings().setJavaScriptEnabled(true);

        // 2), 不跳转，直接加到webView中
        setWebViewClient(new RealNameWebViewClient());

        // 3), 注册JS回调接口
        addJavascriptInterface(new RealNameInterface(getContext()), "UGPSDK");
    }

    /*********************************************************************************
     * private WebViewClient
     ********************************************************************************/
    private final class RealNameWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Returning false lets this WebView load each link itself rather than handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            if (listener != null) {
                listener.onPageLoadFinish();
            }
        }
    }

    /*********************************************************************************
     * public inner accessor
     ********************************************************************************/
    /**
     * 映射关联关系
     */
    public class RealNameInterface {
        Context mContext;
        RealNameInterface(Context c) {
            mContext = c;
        }

        /**
         * Page script calls this on a WebView background thread, not the main thread, so the
         * listener runs there too.
         */
        @JavascriptInterface
        public void authResult(boolean success) {
            if (listener != null) {
                if (success) {
                    listener.onSuccess();
                } else {
                    // A failed result reports code -103 with a null message and payload.
                    listener.onFailed(-103, null, null);
                }
            }
        }
    }
}
