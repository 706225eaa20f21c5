/*
 * Stores the current time, encrypted, under the key LocalFlagReader reads, to record that a server
 * check succeeded. Later checks then succeed locally without a request.
 */
package com.ct.rantu.realname.adapter;

import com.vellatia.commonlibrary.crypto.CryptoUtil;
import com.vellatia.commonlibrary.util.SharedPreferencesUtil;
import com.ct.rantu.realname.RealNameModuleApplication;

import rx.Observable;
import rx.Subscriber;

final class LocalFlagWriter implements Observable.OnSubscribe<Boolean> {
    final RealNameAdapter adapter;

    LocalFlagWriter(RealNameAdapter realNameAdapter) {
        this.adapter = realNameAdapter;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        // Any positive number stored here makes the reader report true.
        String str = "" + System.currentTimeMillis();
        String encrypted = CryptoUtil.encrypt(str.getBytes(), CryptoUtil.KEY);
        if (adapter.sharedPreferences == null) {
            RealNameModuleApplication instance = RealNameModuleApplication.getInstance();
            adapter.sharedPreferences = SharedPreferencesUtil.getPreferences(instance.getContext(), instance.getModuleName());
        }
        // apply() writes asynchronously, so the TRUE emitted next does not wait for the write to
        // finish.
        adapter.sharedPreferences.edit().putString("sp_game_vr_download", encrypted).apply();
        subscriber.onNext(Boolean.TRUE);
        subscriber.onCompleted();
    }
}
