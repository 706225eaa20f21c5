/*
 * Maps a server check response to a CheckResult. Status 1 means verified; any other status becomes
 * a failure carrying the server's state code, message and encrypt info.
 */
package com.ct.rantu.realname.adapter;

import com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname.CheckResponse;

import rx.functions.Func1;

final class CheckResponseMapper implements Func1<CheckResponse, RealNameAdapter.CheckResult> {
    final RealNameAdapter adapter;

    CheckResponseMapper(RealNameAdapter realNameAdapter) {
        this.adapter = realNameAdapter;
    }

    @Override
    public final RealNameAdapter.CheckResult call(CheckResponse response) {
        CheckResponse.Result result = response.result;
        RealNameAdapter.CheckResult checkResult = new RealNameAdapter.CheckResult();
        // false marks a server answer, so CheckResultObserver stores the local flag when it
        // succeeds.
        checkResult.fromLocalFlag = false;
        // On success the error fields keep their defaults of 0 and null.
        if (result.data.status == 1) {
            checkResult.isSuccess = true;
        } else {
            checkResult.isSuccess = false;
            checkResult.errorCode = result.state.code;
            checkResult.errorMessage = result.state.msg;
            checkResult.encryptInfo = result.data.encryptInfo;
        }
        return checkResult;
    }
}
