/* Stand-in for the host's module framework (outside code): fills a Bundle. */
package cn.brivovia.genericframework.tools;

import android.os.Bundle;

public class BundleBuilder {
    public final Bundle bundle = new Bundle();

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }
}
