package com.ct.rantu.realname.core.widget;

import com.ct.rantu.realname.core.RealNameResultListener;

/**
 * 这里处理Web端回调来的数据
 */
public interface IRealNameWebListener extends RealNameResultListener {
    /**
     * 当web页面加载完成时
     */
    void onPageLoadFinish();
}
