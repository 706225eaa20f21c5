package com.ct.rantu.realname.core;

/**
 * [string-cloud实名注册] 移动端认证注册过程状态回调
 */
public interface RealNameStateListener {
    /**
     * 认证开始
     */
    void onAuthStart();

    /**
     * 展示认证页面
     */
    void onAuthPageShow();

    /**
     * 用户点击取消
     */
    void onAuthCancelled();

    /**
     * 认证失败
     *
     * @param authCode: 失败时对应的code码
     * @param msg:      失败原因
     */
    void onAuthFailed(int authCode, String msg);

    /**
     * 认证成功，实名认证
     */
    void onAuthSuccess();
}
