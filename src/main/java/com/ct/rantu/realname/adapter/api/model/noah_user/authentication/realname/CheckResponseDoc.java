package com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname;

/**
 * 返回参数说明
 * result.data: encryptInfo（加密串）, status
 */
final class CheckResponseDoc {
}
