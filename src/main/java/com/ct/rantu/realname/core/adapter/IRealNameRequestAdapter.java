package com.ct.rantu.realname.core.adapter;

import com.ct.rantu.realname.core.RealNameResultListener;
import com.ct.rantu.realname.core.result.EncryptInfoHolder;

/**
 * [string-cloud实名注册] 与业务进行解耦，获取实名相关信息
 * 为业务方进行接口的抽象
 */
public interface IRealNameRequestAdapter {
    /**
     * 检测是否实名，如果否，返回一个加密串
     *
     * @param realNameResultHandler 用于业务方向回调的一个处理者
     */
    void checkRealName(RealNameResultListener<EncryptInfoHolder> realNameResultHandler);
}
