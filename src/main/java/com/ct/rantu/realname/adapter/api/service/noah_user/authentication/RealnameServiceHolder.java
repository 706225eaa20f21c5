/*
 * Enum singleton that creates the RealnameService proxy once, through ServiceClient's service
 * factory, when the enum is first initialized.
 */
package com.ct.rantu.realname.adapter.api.service.noah_user.authentication;

import cn.brivovia.maso.base.client.ServiceClient;

/**
 * RealnameService 单例
 */
public enum RealnameServiceHolder {
    INSTANCE;

    public RealnameService service;

    RealnameServiceHolder() {
        this.service = ServiceClient.INSTANCE.serviceFactory.create(RealnameService.class);
    }
}
