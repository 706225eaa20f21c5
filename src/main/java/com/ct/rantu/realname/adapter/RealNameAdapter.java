/*
 * Runs the request adapter's real-name check as an RxJava chain. The local flag is read on an io
 * thread and turned into either a local success or a server check, and the result reaches
 * CheckResultObserver on the main thread. The helper classes share this class's package-private
 * preferences field.
 */
package com.ct.rantu.realname.adapter;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.ct.rantu.realname.core.RealNameResultListener;
import com.ct.rantu.realname.core.adapter.IRealNameRequestAdapter;
import com.ct.rantu.realname.core.result.EncryptInfoHolder;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 该类作为RealNameRequestAdapter的适配器，将验证的需求实现。
 */
public final class RealNameAdapter implements IRealNameRequestAdapter {
    @Override
    public final void checkRealName(@NonNull RealNameResultListener<EncryptInfoHolder> resultListener) {
        // Despite @NonNull, a null listener returns quietly and no check is made.
        if (resultListener == null) {
            return;
        }

        Observable<Boolean> localFlag = Observable.create(new LocalFlagReader(this)).subscribeOn(Schedulers.io());
        // flatMap lets the flag value choose between an immediate result and a network call;
        // observeOn puts every listener callback on the main thread.
        Observable<CheckResult> checkResultObservable = localFlag.flatMap(new LocalFlagToCheckFunc(this)).observeOn(AndroidSchedulers.mainThread());
        checkResultObservable.subscribe(new CheckResultObserver(this, resultListener));
    }

    /**
     * The error fields and encryptInfo are filled only for a server failure.
     */
    static final class CheckResult {

        public boolean isSuccess;
        public boolean fromLocalFlag;

        public int errorCode;
        public String errorMessage;
        public String encryptInfo;

        CheckResult() {
        }
    }

    /**
     * Opened lazily by LocalFlagReader or LocalFlagWriter; null until the first check subscribes.
     */
    SharedPreferences sharedPreferences;
}
