/* Stand-in for the common library's preferences helper (outside code). */
package com.vellatia.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtil {
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
