/*
 * Turns the request adapter's outcome into state callbacks. On failure with a non-empty encrypted
 * string, it stores that string in the session config, builds the page URL and asks the page
 * setter to show it; otherwise it reports the error. Success is passed straight to the listener.
 * Every listener call is guarded, so listener may be null.
 */
package com.ct.rantu.realname.core;

import android.net.Uri;
import android.text.TextUtils;

import com.ct.rantu.realname.core.adapter.IRealNamePageSetter;
import com.ct.rantu.realname.core.result.EncryptInfoHolder;
import com.ct.rantu.realname.core.url.NullRealNameUrlBuilder;
import com.ct.rantu.realname.core.url.RealNameUrlBuilder;
import com.ct.rantu.realname.core.url.SetRealNameUrlBuilder;

/**
 * UGP加密串返回Adapter
 */
public final class RealNameResultHandler implements RealNameResultListener<EncryptInfoHolder> {
    final RealNameRequestHolder requestHolder;
    final RealNameStateListener listener;

    public RealNameResultHandler(RealNameRequestHolder requestHolder, RealNameStateListener listener) {
        this.requestHolder = requestHolder;
        this.listener = listener;
    }

    /**
     * 请求失败
     * 1）加密串存在，则展示实名页面
     * 2）否则走错误回调
     */
    @Override
    public final void onFailed(int code, String msg, EncryptInfoHolder encryptInfo) {
        // step1: 加密串存在的情况下展示实名页面
        if (encryptInfo != null && !TextUtils.isEmpty(encryptInfo.encryptInfo)) {
            // This is stored before any URL builder runs, because SetRealNameUrlBuilder reads
            // encryptInfo from this same config object for its encrypt_info parameter.
            this.requestHolder.config.encryptInfo = encryptInfo.encryptInfo;
            IRealNamePageSetter pageSetter = requestHolder.config.pageSetter;
            // With no page setter, the method returns without any listener callback, although the
            // string has already been stored.
            if (pageSetter != null) {
                RealNameUrlBuilder urlBuilder;
                // Only type 2 has a host, path and parameters. Every other type uses
                // NullRealNameUrlBuilder, which gives no URL, so the failure is reported instead.
                if (requestHolder.config.realNameType == 2) {
                    urlBuilder = new SetRealNameUrlBuilder(requestHolder.config);
                } else {
                    urlBuilder = new NullRealNameUrlBuilder(requestHolder.config);
                }
                Uri baseUri = new Uri.Builder().scheme("https").encodedAuthority(urlBuilder.getHost())
                        .path(urlBuilder.getPath()).build();
                // appendParameters returns a new Uri, so baseUri itself stays free of query
                // parameters.
                Uri realNameUri = urlBuilder.appendParameters(baseUri);
                if (realNameUri == null) {
                    if (listener != null) {
                        listener.onAuthFailed(code, msg);
                    }
                    return;
                }
                // postData is null, so the page loads from the URL alone; onAuthPageShow fires
                // only after showRealNamePage returns.
                pageSetter.showRealNamePage(realNameUri.toString(), null, listener);
                if (listener != null) {
                    listener.onAuthPageShow();
                }
            }
            return;
        }

        // step2: 如果没有，则判定为请求错误
        if (listener != null) {
            listener.onAuthFailed(code, msg);
        }
    }

    /**
     * 加密串获取请求成功，业务无需作任何处理
     */
    @Override
    public final void onSuccess() {
        if (listener != null) {
            listener.onAuthSuccess();
        }
    }

}
