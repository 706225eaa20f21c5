/*
 * For each local flag value, picks where the check result comes from: a stored flag gives an
 * immediate success, otherwise a server check request is sent and its response mapped.
 */
package com.ct.rantu.realname.adapter;

import com.ct.rantu.libraries.maso.MasoObservables;
import com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname.CheckRequest;
import com.ct.rantu.realname.adapter.api.service.noah_user.authentication.RealnameServiceHolder;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

final class LocalFlagToCheckFunc implements Func1<Boolean, Observable<RealNameAdapter.CheckResult>> {

    final RealNameAdapter adapter;
    LocalFlagToCheckFunc(RealNameAdapter realNameAdapter) {
        this.adapter = realNameAdapter;
    }

    @Override
    public final Observable<RealNameAdapter.CheckResult> call(Boolean localFlag) {
        Observable call;
        // A true flag skips the network. fromLocalFlag true stops CheckResultObserver from writing
        // the flag again.
        if (localFlag) {
            RealNameAdapter.CheckResult checkResult = new RealNameAdapter.CheckResult();
            checkResult.isSuccess = true;
            checkResult.fromLocalFlag = true;
            call = Observable.just(checkResult);
        } else {
            CheckRequest checkRequest = new CheckRequest();
            // The request is sent with no fields set; it is subscribed on an io thread, and
            // CheckResponseMapper turns the response into a CheckResult.
            call = MasoObservables.toObservable(RealnameServiceHolder.INSTANCE.service.check(checkRequest)).map(new CheckResponseMapper(this.adapter)).subscribeOn(Schedulers.io());
        }
        return call;
    }
}
