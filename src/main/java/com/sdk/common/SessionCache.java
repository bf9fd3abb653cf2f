/*
 * Process-wide key-value store for the bridge's session state. CpCallback puts the login result
 * under "loginRet", getLoginResult reads it, and switchAccount and logout2 remove it.
 */
package com.sdk.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionCache {

    private static final SessionCache instance = new SessionCache();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private SessionCache() {

    }

    public static SessionCache getInstance() {

        return instance;
    }

    public void put(String key, Object value) {

        values.put(key, value);
    }

    public Object get(String key) {

        return values.get(key);
    }

    public void remove(String key) {

        values.remove(key);
    }
}
