/*
 * Checks that LogUtils writes each message once under the caller's tag, as a per-level marker plus
 * the text, at the matching Android log level. The debug_ methods and the plain ones must give the
 * same five lines, in the order debug, info, warn, error, verbose.
 */
package com.sdk;

import android.util.Log;

import com.ixnofen.sdk.utils.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void eachLevelHasItsMarker() {

        LogUtils.debug_d("T", "m");
        LogUtils.debug_i("T", "m");
        LogUtils.debug_w("T", "m");
        LogUtils.debug_e("T", "m");
        LogUtils.debug_v("T", "m");
        LogUtils.d("T", "m");
        LogUtils.i("T", "m");
        LogUtils.w("T", "m");
        LogUtils.e("T", "m");
        LogUtils.v("T", "m");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        String[] markers = {"#*DD: m", "#*II: m", "#*WW: m", "#*EE: m", "#*VV: m"};
        int[] levels = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.VERBOSE};
        assertEquals(10, logs.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(markers[i % 5], logs.get(i).msg);
            assertEquals(levels[i % 5], logs.get(i).type);
        }
    }
}
