/*
 * Thin wrappers over android.util.Log that put a level marker such as "#*DD: " in front of each
 * message and then log it under the caller's tag. The debug_ variants first check
 * JZSDK.getInstance().enableLog() and drop the message when it returns false. The single-letter
 * variants always write.
 */
package com.ixnofen.sdk.utils;

import android.util.Log;

import com.ixnofen.sdk.JZSDK;

public class LogUtils {

    private static final String TAG = "JZSDK";

    /**
     * Gated variant: nothing is written, and no prefix is built, unless the SDK singleton reports
     * logging enabled. The same check guards each debug_ method below.
     */
    public static void debug_d(String tag, String message) {

        if (JZSDK.getInstance().enableLog()) {

            message = "#*DD: " + message;
            Log.d(tag, message);
        }
    }

    public static void debug_i(String tag, String message) {

        if (JZSDK.getInstance().enableLog()) {

            message = "#*II: " + message;
            Log.i(tag, message);
        }
    }

    public static void debug_w(String tag, String message) {

        if (JZSDK.getInstance().enableLog()) {

            message = "#*WW: " + message;
            Log.w(tag, message);
        }
    }

    public static void debug_e(String tag, String message) {

        if (JZSDK.getInstance().enableLog()) {

            message = "#*EE: " + message;
            Log.e(tag, message);
        }
    }

    public static void debug_v(String tag, String message) {

        if (JZSDK.getInstance().enableLog()) {

            message = "#*VV: " + message;
            Log.v(tag, message);
        }
    }

    /**
     * Ungated variants write regardless of the SDK log switch, and the prefix still marks the
     * level. For example, v(tag, "x") logs "#*VV: x".
     */
    public static void v(String tag, String message) {

        message = "#*VV: " + message;
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {

        message = "#*DD: " + message;
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {

        message = "#*II: " + message;
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {

        message = "#*WW: " + message;
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {

        message = "#*EE: " + message;
        Log.e(tag, message);
    }
}
