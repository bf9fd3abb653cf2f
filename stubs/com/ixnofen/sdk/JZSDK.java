/*
 * Stand-in for the channel SDK (JZSDK), which no registry serves: it keeps the notifiers for the
 * plug-ins, reports init success at once and logs each lifecycle call that the bridge forwards.
 */
package com.ixnofen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.utils.LogUtils;

public class JZSDK {

    private static final String TAG = "JZSDK";

    private static final JZSDK instance = new JZSDK();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNofitier payNotifier;
    private ExitNotifier exitNotifier;
    private VerifiedNotifier verifiedNotifier;

    public static JZSDK getInstance() {

        return instance;
    }

    public boolean enableLog() {

        return true;
    }

    public void setInitNotifier(InitNotifier notifier) {

        initNotifier = notifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {

        loginNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier() {

        return loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {

        logoutNotifier = notifier;
    }

    public LogoutNotifier getLogoutNotifier() {

        return logoutNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {

        switchAccountNotifier = notifier;
    }

    public void setPayNotifier(PayNofitier notifier) {

        payNotifier = notifier;
    }

    public PayNofitier getPayNotifier() {

        return payNotifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {

        exitNotifier = notifier;
    }

    public ExitNotifier getExitNotifier() {

        return exitNotifier;
    }

    public void setVerifiedNotifier(VerifiedNotifier notifier) {

        verifiedNotifier = notifier;
    }

    public VerifiedNotifier getVerifiedNotifier() {

        return verifiedNotifier;
    }

    public void init(Activity activity) {

        LogUtils.debug_d(TAG, "init " + activity.getClass().getSimpleName());
        initNotifier.onSuccess();
    }

    public void onCreate() {

        LogUtils.debug_d(TAG, "onCreate");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogUtils.debug_d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        LogUtils.debug_d(TAG, "onRequestPermissionsResult requestCode=" + requestCode);
    }

    public void onNewIntent(Intent intent) {

        LogUtils.debug_d(TAG, "onNewIntent");
    }

    public void onConfigurationChanged(Configuration newConfig) {

        LogUtils.debug_d(TAG, "onConfigurationChanged");
    }

    public void onSaveInstanceState(Bundle outState) {

        LogUtils.debug_d(TAG, "onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

        LogUtils.debug_d(TAG, "onRestoreInstanceState");
    }

    public void onStart() {

        LogUtils.debug_d(TAG, "onStart");
    }

    public void onPause() {

        LogUtils.debug_d(TAG, "onPause");
    }

    public void onResume() {

        LogUtils.debug_d(TAG, "onResume");
    }

    public void onStop() {

        LogUtils.debug_d(TAG, "onStop");
    }

    public void onDestroy() {

        LogUtils.debug_d(TAG, "onDestroy");
    }

    public void onRestart() {

        LogUtils.debug_d(TAG, "onRestart");
    }
}
