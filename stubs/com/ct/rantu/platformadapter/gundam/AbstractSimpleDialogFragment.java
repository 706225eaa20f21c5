/*
 * Stand-in for the app's platform adapter (outside this module): a dialog fragment that the
 * framework's Environment starts with arguments and a result listener.
 */
package com.ct.rantu.platformadapter.gundam;

import android.app.DialogFragment;
import android.os.Bundle;

import cn.brivovia.genericframework.basic.IResultListener;

public abstract class AbstractSimpleDialogFragment extends DialogFragment {
    public Bundle bundleArguments;
    public IResultListener resultListener;

    /** Closes the dialog. */
    public void o(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Hands the result to the listener that Environment gave. */
    public void onResult(Bundle result) {
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }
}
