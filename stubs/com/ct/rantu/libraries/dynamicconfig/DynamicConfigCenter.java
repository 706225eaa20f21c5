/*
 * Stand-in for the app's dynamic configuration (outside this module): a switch is the Java system
 * property of its name, set by the host.
 */
package com.ct.rantu.libraries.dynamicconfig;

public final class DynamicConfigCenter {
    private static final DynamicConfigCenter INSTANCE = new DynamicConfigCenter();

    public static DynamicConfigCenter getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return Boolean.getBoolean(key);
    }
}
