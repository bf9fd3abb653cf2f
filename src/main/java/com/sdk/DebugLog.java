/*
 * The bridge's own debug log: each message is one debug line under the "SDKMgr" tag, beside the
 * lines SdkManager writes with android.util.Log directly.
 */
package com.sdk;

import android.util.Log;

public class DebugLog {

    private static final String TAG = "SDKMgr";

    public static void log(String message) {

        Log.d(TAG, message);
    }
}
