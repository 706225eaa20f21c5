/*
 * Stand-in for the app's network library (outside this module): runs a Retrofit call when
 * subscribed and emits its body; an HTTP error fails with ApiException.
 */
package com.ct.rantu.libraries.maso;

import com.ct.rantu.business.exception.ApiException;

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;
import rx.Observable;

public final class MasoObservables {
    private MasoObservables() {
    }

    public static <T> Observable<T> toObservable(final Call<T> call) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Response<T> response = call.execute();
                if (!response.isSuccessful()) {
                    throw new ApiException(response.code(), response.message());
                }
                return response.body();
            }
        });
    }
}
