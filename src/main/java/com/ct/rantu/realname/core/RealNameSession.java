/*
 * Starts a real-name session by building the RealNameRequestHolder that carries the given config.
 */
package com.ct.rantu.realname.core;

/**
 * 会话
 */
public final class RealNameSession {
    public RealNameRequestHolder requestHolder;

    public RealNameSession(RealNameConfig config) {
        this.requestHolder = new RealNameRequestHolder(config);
    }
}
