/*
 * A dialog that POSTs the given data to the given URL in a RealNameWebView and returns a result
 * Bundle when it closes. The page reports through IRealNameWebListener, and onSuccess and onFailed
 * store the result. onDestroyView passes whatever is stored to onResult. If the page never
 * reported, that result is null, which RealNamePageSetter treats as a cancel.
 */
package com.ct.rantu.realname.adapter;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.brivovia.genericframework.tools.BundleBuilder;

import com.ct.rantu.R;
import com.ct.rantu.libraries.uikit.stateview.AGStateLayout;
import com.ct.rantu.platformadapter.gundam.AbstractSimpleDialogFragment;
import com.ct.rantu.realname.core.widget.IRealNameWebListener;
import com.ct.rantu.realname.core.widget.RealNameWebView;

public class RealNameFragment extends AbstractSimpleDialogFragment implements IRealNameWebListener {

    private String url;
    private byte[] postData;

    private RealNameWebView webView;
    private AGStateLayout stateLayout;
    private Bundle result;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The argument keys are the ones RealNamePageSetter writes.
        Bundle params = bundleArguments;
        url = params.getString("realNameUrl", "");
        postData = params.getByteArray("postData");

        // Touching outside dismisses the dialog only when the URL's canCancel query parameter is
        // exactly "true". A missing parameter, or the empty default URL, gives false.
        boolean canCancel = "true".equals(Uri.parse(url).getQueryParameter("canCancel"));
        dialog.setCanceledOnTouchOutside(canCancel);

        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Changes the window flags only from KitKat on: translucent status is cleared, and
        // ADJUST_PAN keeps the focused field visible above the keyboard.
        if (getDialog() != null && getDialog().getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return inflater.inflate(R.layout.dialog_real_name_identify, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateLayout = view.findViewById(R.id.webview_container);

        webView = new RealNameWebView(getContext(), this);
        stateLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Takes focus so fields in the loaded page can accept input.
        webView.requestFocusFromTouch();
        // url and postData were read in onCreateDialog, which the dialog lifecycle runs before the
        // view is created.
        webView.postUrl(url, postData);
    }

    @Override
    public void onSuccess() {
        // The "result" key must match what RealNamePageSetter reads.
        result = new BundleBuilder().putBoolean("result", true).bundle;
        o(false);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg, Object extraData) {
        // extraData is not passed on; only the code and message reach the caller.
        result = new BundleBuilder()
                .putBoolean("result", false)
                .putInt("errCode", errorCode)
                .putString("errMsg", errorMsg)
                .bundle;
        o(false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // result is still null here if neither callback ran, for example when the user dismissed
        // the dialog.
        onResult(result);
    }

    @Override
    public void onPageLoadFinish() {
        // Updates the container's state once the page has finished loading.
        stateLayout.setViewState(0);
    }
}
