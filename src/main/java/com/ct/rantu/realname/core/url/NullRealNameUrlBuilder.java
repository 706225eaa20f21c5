/*
 * Fallback URL builder for real-name types that have no page. Host, path and the final Uri are all
 * null, so RealNameResultHandler reports the failure instead of showing a page.
 */
package com.ct.rantu.realname.core.url;

import android.net.Uri;

import com.ct.rantu.realname.core.RealNameConfig;

public final class NullRealNameUrlBuilder extends RealNameUrlBuilder {

    public NullRealNameUrlBuilder(RealNameConfig config) {
        super(config);
    }

    @Override
    public final String getHost() {
        return null;
    }

    @Override
    public final String getPath() {
        return null;
    }

    @Override
    public final Uri appendParameters(Uri baseUri) {
        return null;
    }
}
