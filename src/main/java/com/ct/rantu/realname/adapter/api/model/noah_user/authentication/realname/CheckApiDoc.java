package com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname;

/**
 * 说明
 URL:/api/noah_user.authentication.realname.check?ver=1.0.0
 ## 方法作用: 查询当前用户的实名认证状态，并获取加密字符串
 ## 版本号: 1.0.0
 */
final class CheckApiDoc {
}
