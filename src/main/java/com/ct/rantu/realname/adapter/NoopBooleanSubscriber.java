/*
 * A subscriber that ignores every callback; it starts the flag write when its outcome, including
 * errors, is not needed.
 */
package com.ct.rantu.realname.adapter;

import rx.Subscriber;

final class NoopBooleanSubscriber extends Subscriber<Boolean> {
    final RealNameAdapter adapter;
    NoopBooleanSubscriber(RealNameAdapter realNameAdapter) {
        this.adapter = realNameAdapter;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
    }

    public final void onNext(Boolean bool) {
    }
}
