/*
 * Stand-in for the host's module framework (outside code): shows a module's dialog fragments on the
 * Activity that the host hands in.
 */
package cn.brivovia.genericframework.basic;

import android.app.Activity;
import android.os.Bundle;

import com.ct.rantu.platformadapter.gundam.AbstractSimpleDialogFragment;

public final class Environment {
    private Activity hostActivity;

    public void setHostActivity(Activity activity) {
        hostActivity = activity;
    }

    public void startDialogFragment(String className, Bundle args, IResultListener listener) {
        AbstractSimpleDialogFragment fragment;
        try {
            fragment = (AbstractSimpleDialogFragment) Class.forName(className).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(className, e);
        }
        fragment.bundleArguments = args;
        fragment.resultListener = listener;
        fragment.show(hostActivity.getFragmentManager(), className);
    }
}
