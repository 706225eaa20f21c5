/*
 * Stand-in for the host's module framework (outside code): a module's application, given its
 * context and name by the framework before onCreate.
 */
package cn.brivovia.genericframework.module;

import android.content.Context;

public class ModuleApplication {
    private Context context;
    private String moduleName;

    public final void attach(Context context, String moduleName) {
        this.context = context;
        this.moduleName = moduleName;
    }

    public void onCreate() {
    }

    public Context getContext() {
        return context;
    }

    public String getModuleName() {
        return moduleName;
    }
}
