/* Stand-in for the host's module framework (outside code): a module's message handler. */
package cn.brivovia.genericframework.basic;

import android.os.Bundle;

public abstract class BaseController {
    public void onInit() {
    }

    public abstract void handleMessage(String msgId, Bundle params, IResultListener resultListener);
}
