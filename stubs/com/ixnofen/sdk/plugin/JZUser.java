/*
 * Stand-in for the channel SDK's sign-in service, which no registry serves: login signs in a new
 * user with a fresh id and token and reports a real-name result; logout and exit succeed.
 */
package com.ixnofen.sdk.plugin;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.LogUtils;

import java.util.UUID;

public class JZUser {

    private static final String TAG = "JZSDK";

    private static final JZUser instance = new JZUser();

    public static JZUser getInstance() {

        return instance;
    }

    public boolean isSupport(String method) {

        return "logout".equals(method) || "exit".equals(method);
    }

    public void login() {

        UserInfo userInfo = new UserInfo(
                String.valueOf(System.currentTimeMillis() % 100000000L),
                UUID.randomUUID().toString().replace("-", ""));
        LogUtils.debug_d(TAG, "login userid=" + userInfo.getUserid());
        JZSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
        JZSDK.getInstance().getVerifiedNotifier().onSuccess(true, 18, "verified");
    }

    public void logout() {

        LogUtils.debug_d(TAG, "logout");
        JZSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void exit() {

        LogUtils.debug_d(TAG, "exit");
        JZSDK.getInstance().getExitNotifier().onSuccess();
    }
}
