/*
 * Holds the caller's IRealNameRequestAdapter in a public field. It is stored exactly as given,
 * with no null check.
 */
package com.ct.rantu.realname.core.result;

import com.ct.rantu.realname.core.adapter.IRealNameRequestAdapter;

/**
 * 依赖解耦，持有业务方提供的{@link IRealNameRequestAdapter}
 */
public final class RequestAdapterHolder {
    public IRealNameRequestAdapter requestAdapter;

    public RequestAdapterHolder(IRealNameRequestAdapter requestAdapter) {
        this.requestAdapter = requestAdapter;
    }
}
