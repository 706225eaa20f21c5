/*
 * Base for real-name page URL rules. A caller builds an https Uri from getHost and getPath, then
 * passes it to appendParameters, which may return null to mean there is no page.
 */
package com.ct.rantu.realname.core.url;

import android.net.Uri;

import com.ct.rantu.realname.core.RealNameConfig;

/**
 * 抽象出不同的实名URL生成规则
 */
public abstract class RealNameUrlBuilder {
    /**
     * 一些配置
     */
    protected RealNameConfig config;

    /**
     * 只传入config，其他定制逻辑到子类
     */
    public RealNameUrlBuilder(RealNameConfig config) {
        this.config = config;
    }

    public abstract String getHost();

    public abstract String getPath();

    /**
     * 在构造好的url后增加其他材料
     */
    public abstract Uri appendParameters(Uri baseUri);

}
