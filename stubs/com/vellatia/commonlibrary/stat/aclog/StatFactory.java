/*
 * Stand-in for the common library's analytics (outside code): commit writes one log line, tag
 * "stat", with the action, the module and the pairs.
 */
package com.vellatia.commonlibrary.stat.aclog;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StatFactory {
    private final String action;
    private String module;
    private final Map<String, String> pairs = new LinkedHashMap<>();

    private StatFactory(String action) {
        this.action = action;
    }

    public static StatFactory action(String action) {
        return new StatFactory(action);
    }

    public StatFactory module(String module) {
        this.module = module;
        return this;
    }

    public StatFactory put(String key, String value) {
        pairs.put(key, value);
        return this;
    }

    public StatFactory putAll(Map<String, String> values) {
        pairs.putAll(values);
        return this;
    }

    public void commit() {
        Log.i("stat", "action=" + action + " module=" + module + " " + pairs);
    }
}
