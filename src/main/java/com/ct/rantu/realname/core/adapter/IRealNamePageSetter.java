package com.ct.rantu.realname.core.adapter;

import com.ct.rantu.realname.core.RealNameStateListener;

/**
 * [string-cloud实名注册] 实名页面webView
 * 为业务方进行接口的抽象
 */
public interface IRealNamePageSetter {
    /**
     * 展示
     */
    void showRealNamePage(String url, byte[] postData, RealNameStateListener listener);

    /**
     * 如果webView展示成功了，请业务通过这个方法隐藏
     */
    void removeRealNamePage();
}
