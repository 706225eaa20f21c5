/*
 * Handles the "msg_verify_real_name" message by running a real-name check and answering with a
 * Bundle whose "verify_result" is 1 for success, 0 for cancel and -1 for failure. onInit builds
 * one RealNameSession from a fixed configuration. Each message then wraps its listener in a
 * RealNameStateBridge, which turns session callbacks into result Bundles and statistics events,
 * and gives a RealNameResultHandler to the configured request adapter. When the dynamic switch is
 * off, success is reported at once and no check runs.
 */
package com.ct.rantu.realname;

import android.os.Bundle;

import cn.brivovia.genericframework.basic.BaseController;
import cn.brivovia.genericframework.basic.IResultListener;
import cn.brivovia.genericframework.basic.RegisterMessages;
import cn.brivovia.genericframework.tools.BundleBuilder;

import com.vellatia.commonlibrary.stat.aclog.StatFactory;
import com.ct.rantu.libraries.dynamicconfig.DynamicConfigCenter;
import com.ct.rantu.realname.adapter.RealNameAdapter;
import com.ct.rantu.realname.adapter.RealNamePageSetter;
import com.ct.rantu.realname.core.RealNameConfig;
import com.ct.rantu.realname.core.RealNameRequestHolder;
import com.ct.rantu.realname.core.RealNameResultHandler;
import com.ct.rantu.realname.core.RealNameResultListener;
import com.ct.rantu.realname.core.RealNameSession;
import com.ct.rantu.realname.core.RealNameStateListener;
import com.ct.rantu.realname.core.result.EncryptInfoHolder;
import com.ct.rantu.realname.core.result.RequestAdapterHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration ties this controller to the single message id that handleMessage checks.
 */
@RegisterMessages("msg_verify_real_name")
public class RealNameController extends BaseController {

    /**
     * Created once in onInit and shared by every verification request; handleMessage reads its
     * requestHolder, so onInit must have run first.
     */
    private RealNameSession realNameSession;

    /**
     * One instance per request; it relays session state callbacks to the caller's IResultListener
     * and to statistics, and each terminal callback answers the listener once.
     */
    private static final class RealNameStateBridge implements RealNameStateListener {

        private IResultListener resultListener;
        private Map<String, String>  params;
        /**
         * Only onAuthPageShow sets this. The "authen_res" events fire only after a page was shown,
         * so a check that ends without a page, such as one answered by the stored local flag, logs
         * only the real_name events.
         */
        private boolean pageShown = false;

        public RealNameStateBridge(IResultListener resultListener, Bundle params) {
            this.resultListener = resultListener;
            // Every key is read with getString, so a non-string value in the Bundle becomes null
            // in the map; a null Bundle gives an empty map.
            Map<String, String> paramMap = new HashMap<>();
            if (params != null) {
                for (String key : params.keySet()) {
                    paramMap.put(key, params.getString(key));
                }
            }
            this.params = paramMap;
        }

        @Override
		public final void onAuthStart() {
            StatFactory.action("auth_start").module("real_name").commit();
        }

        @Override
		public final void onAuthPageShow() {
            StatFactory.action("auth_page_show").module("real_name").commit();
            // The caller's params go on both the page-show event and the later "authen_res" event,
            // so the two can be matched.
            StatFactory.action("authen_show").module("authentication").putAll(params).commit();
            pageShown = true;
        }

        @Override
		public final void onAuthCancelled() {
            Bundle result = new BundleBuilder().putInt("verify_result", 0).bundle;
            resultListener.onResult(result);
            StatFactory.action("auth_cancelled").module("real_name").commit();
            if (pageShown) {
                // In "authen_res", "res" is "1" for success, "2" for failure and "3" for cancel.
                StatFactory.action("authen_res").module("authentication").putAll(params).put("res", "3").commit();
            }
        }

        @Override
		public final void onAuthSuccess() {
            Bundle result = new BundleBuilder().putInt("verify_result", 1).bundle;
            resultListener.onResult(result);
            StatFactory.action("auth_success").module("real_name").commit();
            if (pageShown) {
                StatFactory.action("authen_res").module("authentication").putAll(params).put("res", "1").commit();
            }
        }

        @Override
		public final void onAuthFailed(int errorCode, String errorMessage) {
            Bundle result = new BundleBuilder()
                    .putInt("verify_result", -1)
                    .putInt("error_code", errorCode)
                    .putString("error_msg", errorMessage)
                    .bundle;
            resultListener.onResult(result);
            // errMsg can be null, for example with the -101 code sent when no adapter exists.
            StatFactory.action("auth_failed").module("real_name").put("errCode", String.valueOf(errorCode)).put("errMsg", errorMessage).commit();
            if (pageShown) {
                StatFactory.action("authen_res").module("authentication").putAll(params).put("res", "2").commit();
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();

        // The builder only holds values: each field is copied by hand into a new RealNameConfig
        // below. A field set on the builder but not copied never reaches the session.
        RealNameConfig.Builder realNameConfigBuilder = new RealNameConfig.Builder();
        realNameConfigBuilder.requestAdapter = new RealNameAdapter();
        realNameConfigBuilder.pageSetter = new RealNamePageSetter();
        realNameConfigBuilder.realNameType = 2;
        realNameConfigBuilder.canCancel = true;
        realNameConfigBuilder.view = "stand_alone_game";
        realNameConfigBuilder.supportAlipayAuth = false;
        realNameConfigBuilder.alipayInstalled = false;
        realNameConfigBuilder.supportMobileRealname = false;
        realNameConfigBuilder.clientId = "YOUR_CLIENT_ID";

        RealNameConfig realNameConfig = new RealNameConfig();
        realNameConfig.realNameType = realNameConfigBuilder.realNameType;
        realNameConfig.requestAdapter = realNameConfigBuilder.requestAdapter;
        realNameConfig.canCancel = realNameConfigBuilder.canCancel;
        realNameConfig.view = realNameConfigBuilder.view;
        realNameConfig.supportAlipayAuth = realNameConfigBuilder.supportAlipayAuth;
        realNameConfig.alipayInstalled = realNameConfigBuilder.alipayInstalled;
        realNameConfig.clientId = realNameConfigBuilder.clientId;
        realNameConfig.supportMobileRealname = realNameConfigBuilder.supportMobileRealname;
        realNameConfig.pageSetter = realNameConfigBuilder.pageSetter;
        // extraConfig is never assigned above, so the session gets the builder's default value.
        realNameConfig.extraConfig = realNameConfigBuilder.extraConfig;

        realNameSession = new RealNameSession(realNameConfig);
    }

    @Override
    public void handleMessage(String msgId, final Bundle params, final IResultListener resultListener) {
        if ("msg_verify_real_name".equals(msgId)) {

            // 检查开关
            if (!DynamicConfigCenter.getInstance().getBoolean("realname_verify_switch")) {
                // With the switch off, success (1) is returned without creating a bridge or
                // logging any event.
                Bundle result = new BundleBuilder()
                        .putInt("verify_result", 1)
                        .bundle;
                resultListener.onResult(result);
                return;
            }

            RealNameStateListener realNameStateListener = new RealNameStateBridge(resultListener, params);
            RealNameRequestHolder requestHolder = realNameSession.requestHolder;
            // auth_start is logged before the adapter is asked, so it appears even when the
            // request then fails for lack of an adapter.
            realNameStateListener.onAuthStart();
            // The handler gets both the session's request holder and the bridge, which links raw
            // check results to the state callbacks above.
            RealNameResultListener<EncryptInfoHolder> resultHandler = new RealNameResultHandler(requestHolder, realNameStateListener);
            RequestAdapterHolder adapterHolder = requestHolder.adapterHolder;
            if (adapterHolder.requestAdapter != null) {
                adapterHolder.requestAdapter.checkRealName(resultHandler);
            } else {
                // With no adapter, the handler is told of a failure with code -101, no message and
                // no encrypt info.
                resultHandler.onFailed(-101, null, null);
            }
        }
    }
}
