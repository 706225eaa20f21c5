/*
 * Shows the real-name page as a RealNameFragment dialog through the framework environment. It
 * turns the dialog's result Bundle into RealNameStateListener callbacks: null means cancel,
 * "result" true means success, and anything else is a failure with errCode and errMsg.
 */
package com.ct.rantu.realname.adapter;

import android.os.Bundle;

import cn.brivovia.genericframework.basic.Environment;
import cn.brivovia.genericframework.basic.FrameworkFacade;
import cn.brivovia.genericframework.basic.IResultListener;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.realname.core.RealNameStateListener;
import com.ct.rantu.realname.core.adapter.IRealNamePageSetter;

/**
 * 完成弹窗工作。
 */
public final class RealNamePageSetter implements IRealNamePageSetter {
    @Override
    public final void showRealNamePage(String url, byte[] data, final RealNameStateListener listener) {
        Environment environment = FrameworkFacade.getInstance().getEnvironment();
        // The "realNameUrl" and "postData" keys must match what RealNameFragment reads.
        BundleBuilder bundleBuilder = new BundleBuilder().putString("realNameUrl", url);
        bundleBuilder.bundle.putByteArray("postData", data);
        environment.startDialogFragment(RealNameFragment.class.getName(),
                        bundleBuilder.bundle,
                        new IResultListener() {
                            @Override
                            public final void onResult(Bundle result) {
                                // With a null listener, the dialog's result is dropped.
                                if (listener == null) {
                                    return;
                                }
                                if (result == null) {
                                    // 不存在结果返回，说明界面被关闭，判定为“放弃认证”
                                    listener.onAuthCancelled();
                                } else if (result.getBoolean("result")) {
                                    listener.onAuthSuccess();
                                } else {
                                    // getInt gives 0 when errCode is absent.
                                    int errorCode = result.getInt("errCode");
                                    String errorMsg = result.getString("errMsg");
                                    listener.onAuthFailed(errorCode, errorMsg);
                                }
                            }
                        });
    }

    @Override
    public final void removeRealNamePage() {
        // use dialofragment
    }
}
