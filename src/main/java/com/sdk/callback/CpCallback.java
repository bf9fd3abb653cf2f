/*
 * Receives every result SdkManager sends back to the game and writes it to the game's log. A
 * login success is also cached in SessionCache under "loginRet", where getLoginResult reads it.
 */
package com.sdk.callback;

import com.sdk.DebugLog;
import com.sdk.common.SessionCache;

import java.util.HashMap;
import java.util.Map;

public class CpCallback {

    public void onInitSuccess() {

        DebugLog.log("onInitSuccess");
    }

    public void onInitFailed() {

        DebugLog.log("onInitFailed");
    }

    public void onLoginSuccess(String userId, String token) {

        Map<String, Object> loginRet = new HashMap<>();
        loginRet.put("code", 0);
        loginRet.put("userId", userId);
        loginRet.put("token", token);
        SessionCache.getInstance().put("loginRet", loginRet);
        DebugLog.log("onLoginSuccess userId=" + userId + " token=" + token);
    }

    public void onLoginFailed(String code) {

        DebugLog.log("onLoginFailed code=" + code);
    }

    public void onLogout() {

        DebugLog.log("onLogout");
    }

    public void onLogoutFailed() {

        DebugLog.log("onLogoutFailed");
    }

    public void onExit(String result) {

        DebugLog.log("onExit " + result);
    }

    public void onPayCancel(String message) {

        DebugLog.log("onPayCancel " + message);
    }

    public void onPayFailed(String message, String code) {

        DebugLog.log("onPayFailed " + message + " code=" + code);
    }

    public void onPaySuccess(String message) {

        DebugLog.log("onPaySuccess " + message);
    }
}
