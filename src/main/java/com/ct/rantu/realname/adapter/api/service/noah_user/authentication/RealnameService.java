package com.ct.rantu.realname.adapter.api.service.noah_user.authentication;

import cn.brivovia.maso.annotation.BusinessType;

import com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname.CheckRequest;
import com.ct.rantu.realname.adapter.api.model.noah_user.authentication.realname.CheckResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 输出service接口的api方法参数，主要用于识别不同业务模块
 */
public interface RealnameService {

    /**
     * /api/noah_user.authentication.realname.check?ver=1.0.0
     * ## 方法作用: 查询当前用户的实名认证状态，并获取加密字符串
     * ## 版本号: 1.0.0
     */
    @BusinessType("noah_user")
    @POST("/api/noah_user.authentication.realname.check?ver=1.0.0")
    Call<CheckResponse> check(@Body CheckRequest param);
}
