/*
 * On subscription, reads the encrypted timestamp that LocalFlagWriter stores after a server
 * success and emits whether a valid one exists. It shares the adapter's lazily opened
 * SharedPreferences with the writer.
 */
package com.ct.rantu.realname.adapter;

import android.text.TextUtils;

import com.vellatia.commonlibrary.crypto.CryptoUtil;
import com.vellatia.commonlibrary.util.SharedPreferencesUtil;
import com.ct.rantu.realname.RealNameModuleApplication;

import rx.Observable;
import rx.Subscriber;

final class LocalFlagReader implements Observable.OnSubscribe<Boolean> {


    final RealNameAdapter adapter;
    LocalFlagReader(RealNameAdapter realNameAdapter) {
        this.adapter = realNameAdapter;
    }


    // Emits true when a positive timestamp of an earlier successful check is stored
    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        // Whichever of reader or writer runs first opens the preferences, using the module
        // application's context and name; RealNameModuleApplication must already be created.
        if (adapter.sharedPreferences == null) {
            RealNameModuleApplication instance = RealNameModuleApplication.getInstance();
            adapter.sharedPreferences = SharedPreferencesUtil.getPreferences(instance.getContext(), instance.getModuleName());
        }
        String string = adapter.sharedPreferences.getString("sp_game_vr_download", null);
        // The value stays -1 when the entry is missing, empty, fails to decrypt or is not a
        // number, so all these cases emit false; a stored 0 also emits false.
        long savedTime = -1;
        if (!TextUtils.isEmpty(string)) {
            byte[] decrypted = CryptoUtil.decrypt(string, CryptoUtil.KEY);
            if (decrypted != null) {
                String str = new String(decrypted);
                try {
                    savedTime = Long.parseLong(str);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // Emits exactly one value, then completes.
        subscriber.onNext(savedTime > 0);
        subscriber.onCompleted();
    }
}
