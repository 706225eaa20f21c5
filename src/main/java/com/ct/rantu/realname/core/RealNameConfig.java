/*
 * Settings for one real-name session, read by RealNameResultHandler and SetRealNameUrlBuilder.
 * They hold the adapters to call, the client id and flags that go into the page URL, and the
 * encrypted string, which the handler writes in once a check returns it. display, browserType and
 * view start with string defaults, and the support flags start false. Builder keeps a subset of
 * these fields with the same defaults for view and the flags.
 */
package com.ct.rantu.realname.core;

import com.ct.rantu.realname.core.adapter.IRealNamePageSetter;
import com.ct.rantu.realname.core.adapter.IRealNameRequestAdapter;

/**
 * 实名认证配置
 */
public final class RealNameConfig {
    /**
     * 实名页面展示
     */
    public IRealNamePageSetter pageSetter;
    /**
     * 实名接口, 获取加密信息的api
     */
    public IRealNameRequestAdapter requestAdapter;

    /**
     * 客户端ID
     */
    public String clientId;
    /**
     * 是否允许用户进行取消操作
     */
    public boolean canCancel;
    /**
     * 页面展示方式，默认为mobile
     */
    public String display = "mobile";
    /**
     * 浏览器类型，默认为html5
     */
    public String browserType = "html5";
    /**
     * 页面来源，默认为stand_alone_game
     */
    public String view = "stand_alone_game";
    /**
     * 是否支持支付宝认证
     */
    public boolean supportAlipayAuth = false;
    /**
     * Sent to the page as a true/false query flag next to supportAlipayAuth.
     */
    public boolean alipayInstalled = false;
    /**
     * 是否支持手机+短信认证
     */
    public boolean supportMobileRealname = false;
    /**
     * 实名加密串，传递入实名页面
     */
    public String encryptInfo;
    /**
     * 实名类型：2-设置实名页面
     */
    public int realNameType;
    /**
     * 额外配置，原样保存
     */
    public Object extraConfig;

    /**
     * builder, 一个用于收集配置信息的builder
     */
    public static final class Builder {
        /**
         * clientId, 接入方id
         */
        public String clientId;
        /**
         * encryptInfo, 实名加密串
         */
        public String encryptInfo;
        /**
         * requestAdapter, 请求回调处理
         */
        public IRealNameRequestAdapter requestAdapter;
        /**
         * pageSetter, 页面展示
         */
        public IRealNamePageSetter pageSetter;
        /**
         * canCancel, 是否允许取消
         */
        public boolean canCancel;
        /**
         * Only 2 selects the set-real-name page in RealNameResultHandler; any other value ends in
         * a failure callback instead.
         */
        public int realNameType;
        /**
         * view, 页面来源
         */
        public String view = "stand_alone_game";
        /**
         * supportAlipayAuth, 是否支持支付宝认证
         */
        public boolean supportAlipayAuth = false;
        /**
         * alipayInstalled, 是否安装支付宝
         */
        public boolean alipayInstalled = false;
        /**
         * supportMobileRealname, 是否支持手机+短信认证
         */
        public boolean supportMobileRealname;
        /**
         * extraConfig, 额外配置
         */
        public Object extraConfig;
    }
}
