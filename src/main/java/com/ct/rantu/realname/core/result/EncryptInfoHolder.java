/*
 * Carries the encrypted string a request adapter passes to RealNameResultListener.onFailed.
 */
package com.ct.rantu.realname.core.result;

/**
 * 结果封装
 */
public final class EncryptInfoHolder {
    public String encryptInfo;
}
