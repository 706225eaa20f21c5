/*
 * Keeps a session's config and wraps its requestAdapter in a RequestAdapterHolder. config must be
 * non-null here, because requestAdapter is read at once.
 */
package com.ct.rantu.realname.core;

import com.ct.rantu.realname.core.result.RequestAdapterHolder;

/**
 * Realname请求包装
 */
public final class RealNameRequestHolder {
    RealNameConfig config;
    public RequestAdapterHolder adapterHolder;

    public RealNameRequestHolder(RealNameConfig config) {
        this.config = config;
        this.adapterHolder = new RequestAdapterHolder(this.config.requestAdapter);
    }
}
