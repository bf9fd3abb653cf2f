/*
 * The host's part, as a game does it: its Activity attaches itself to SdkManager, starts the SDK
 * when it is created and forwards its lifecycle and results to the bridge's ...2 methods.
 */
package com.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sdk.SdkManager;

public class ExampleGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // attachActivity runs before initSdk, so the bridge holds this Activity when it starts the
        // SDK.
        SdkManager.getInstance().attachActivity(this);
        // Runs on every create, so each Robolectric setup in SdkManagerTest starts the SDK again.
        SdkManager.getInstance().initSdk();
    }

    @Override
    protected void onStart() {

        super.onStart();
        SdkManager.getInstance().onStart2();
    }

    @Override
    protected void onResume() {

        super.onResume();
        SdkManager.getInstance().onResume2();
    }

    @Override
    protected void onPause() {

        super.onPause();
        SdkManager.getInstance().onPause2();
    }

    @Override
    protected void onStop() {

        super.onStop();
        SdkManager.getInstance().onStop2();
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        SdkManager.getInstance().onRestart2();
    }

    @Override
    protected void onDestroy() {

        // super.onDestroy runs first, so the bridge is told only after the Activity's own
        // teardown.
        super.onDestroy();
        SdkManager.getInstance().onDestroy2();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        SdkManager.getInstance().onNewIntent2(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Declared public here as the platform declares it; request code, result code and data go
        // to the bridge unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.getInstance().onActivityResult2(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkManager.getInstance().onRequestPermissionsResult2(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        SdkManager.getInstance().onConfigurationChanged2(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // super writes the view hierarchy's state into outState first, so the bridge gets the
        // Bundle with that state already in it and can add its own.
        super.onSaveInstanceState(outState);
        SdkManager.getInstance().onSaveInstanceState2(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // super restores the views from the same Bundle before the bridge reads it.
        super.onRestoreInstanceState(savedInstanceState);
        SdkManager.getInstance().onRestoreInstanceState2(savedInstanceState);
    }
}
