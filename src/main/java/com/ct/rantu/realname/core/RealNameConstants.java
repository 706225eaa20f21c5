package com.ct.rantu.realname.core;

/**
 * 常量
 */
public interface RealNameConstants {

    /**
     * ugp解析key
     */
    interface KEY {
    }

    /**
     * 内部error_code
     */
    interface ERROR_CODE {
    }
}
