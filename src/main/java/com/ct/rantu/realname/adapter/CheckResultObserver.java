/*
 * The last subscriber of the check chain, receiving on the main thread. It forwards success or
 * failure to the RealNameResultListener and, after a fresh server success, stores the local flag
 * in the background.
 */
package com.ct.rantu.realname.adapter;

import com.ct.rantu.business.exception.ApiException;
import com.ct.rantu.realname.core.RealNameResultListener;
import com.ct.rantu.realname.core.result.EncryptInfoHolder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class CheckResultObserver extends Subscriber<RealNameAdapter.CheckResult> {
    @Override
    public final void onNext(RealNameAdapter.CheckResult checkResult) {
        // Success is reported before the flag write starts, so the listener does not wait on
        // storage.
        if (checkResult.isSuccess) {
            this.listener.onSuccess();
            // A result that came from the stored flag is not written again, which keeps the first
            // stored timestamp.
            if (!checkResult.fromLocalFlag) {
                // Remember the successful server check locally
                Observable<Boolean> writeObservable = Observable.create(new LocalFlagWriter(adapter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The write's outcome, errors included, is discarded by NoopBooleanSubscriber.
                writeObservable.subscribe(new NoopBooleanSubscriber(adapter));
            }
            return;
        }
        // The failed result's encrypt info goes to the listener wrapped in a holder.
        EncryptInfoHolder encryptInfoHolder = new EncryptInfoHolder();
        encryptInfoHolder.encryptInfo = checkResult.encryptInfo;
        this.listener.onFailed(checkResult.errorCode, checkResult.errorMessage, encryptInfoHolder);
    }

    public final void onError(Throwable th) {
        // An ApiException supplies its own code and message. Any other error becomes -102 with no
        // message.
        if (th instanceof ApiException) {
            ApiException exception = (ApiException) th;
            this.listener.onFailed(exception.code, exception.getMessage(), null);
            return;
        }
        this.listener.onFailed(-102, null, null);
    }

    public final void onCompleted() {
    }

    CheckResultObserver( RealNameAdapter realNameAdapter, RealNameResultListener realNameResultListener) {
        this.adapter = realNameAdapter;
        this.listener = realNameResultListener;
    }

    final RealNameAdapter adapter;
    final RealNameResultListener listener;
}
