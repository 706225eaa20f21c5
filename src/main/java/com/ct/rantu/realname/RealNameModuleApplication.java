/*
 * Keeps a static reference to the module application, set in onCreate, so adapter code without a
 * Context can reach the module's context and name.
 */
package com.ct.rantu.realname;

import cn.brivovia.genericframework.module.ModuleApplication;

public class RealNameModuleApplication extends ModuleApplication {

    private static RealNameModuleApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static RealNameModuleApplication getInstance() {
        return instance;
    }
}
