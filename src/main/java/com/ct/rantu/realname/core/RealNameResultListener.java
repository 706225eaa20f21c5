/*
 * Callback for a real-name check result: onFailed passes a code, a message and a typed payload.
 */
package com.ct.rantu.realname.core;

public interface RealNameResultListener<T> {
    /**
     * 请求失败
     * 1）数据异常
     * 2）业务代码未通过，或者需要跳转至实名认证WebView页
     */
    public void onFailed(int errorCode, String msg, T obj);

    /**
     * 请求通过, 业务不进行其他处理
     */
    public void onSuccess();
}
