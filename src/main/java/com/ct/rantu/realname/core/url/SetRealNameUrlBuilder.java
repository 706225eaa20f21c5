/*
 * Builds the set-real-name page URL used for realNameType 2. Host and path are fixed strings, and
 * the config's flags, client id and encrypted string become query parameters.
 */
package com.ct.rantu.realname.core.url;

import android.net.Uri;

import com.ct.rantu.realname.core.RealNameConfig;

public final class SetRealNameUrlBuilder extends RealNameUrlBuilder {

    public SetRealNameUrlBuilder(RealNameConfig config) {
        super(config);
    }

    @Override
    public final String getHost() {
        return "id.uc.cn";
    }

    @Override
    public final String getPath() {
        return "next/realname/setRealName";
    }

    @Override
    public final Uri appendParameters(Uri baseUri) {
        // Adds the parameters in a fixed order to a copy of baseUri. Booleans become "true" or
        // "false" through String.valueOf, and the current time goes in as milliseconds.
        // encrypt_info depends on RealNameResultHandler having stored config.encryptInfo first.
        // With the default config, part of the query reads
        // display=mobile&browser_type=html5&view=stand_alone_game.
        return baseUri.buildUpon()
                .appendQueryParameter("canCancel", String.valueOf(config.canCancel))
                .appendQueryParameter("display", config.display)
                .appendQueryParameter("browser_type", config.browserType)
                .appendQueryParameter("view", config.view)
                .appendQueryParameter("is_support_alipay_auth", String.valueOf(config.supportAlipayAuth))
                .appendQueryParameter("is_alipay_installed", String.valueOf(config.alipayInstalled))
                .appendQueryParameter("is_support_mobile_realname", String.valueOf(config.supportMobileRealname))
                .appendQueryParameter("client_id", config.clientId)
                .appendQueryParameter("current_time_millis", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("encrypt_info", config.encryptInfo)
                .build();
    }
}
