/*
 * The example: starts the game Activity under Robolectric and makes the calls a game makes, in
 * order, printing what each returns and the whole log. Run it with the README's example command.
 */
package com.sdk.example;

import android.os.Looper;

import com.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    public static final String ROLE = "{\"roleID\":\"r1001\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
            + "\"serverID\":3,\"serverName\":\"S3\",\"roleCreateTime\":1700000000,"
            + "\"PartyName\":\"Guild\",\"dataType\":3,\"moneyNum\":50}";

    public static final String ORDER = "{\"roleID\":\"r1001\",\"roleName\":\"Hero\",\"roleLevel\":12,"
            + "\"serverID\":\"3\",\"serverName\":\"S3\",\"extension\":\"ext\",\"productId\":\"98\","
            + "\"productName\":\"Card\",\"productDesc\":\"30 days\",\"price\":30,\"ratio\":10,"
            + "\"orderid\":\"cp-0001\",\"payNotifyUrl\":\"\",\"coinNum\":300,\"vip\":\"1\"}";

    @Test
    public void run() {

        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        SdkManager sdk = SdkManager.getInstance();

        sdk.waitForInit();
        sdk.login2();
        System.out.println("getLoginResult -> " + SdkManager.getLoginResult());
        System.out.println("submitRoleInfo -> " + SdkManager.submitRoleInfo(ROLE));
        sdk.pay2(ORDER);
        idlePayThread();
        sdk.logout2();
        System.out.println("getLoginResult -> " + SdkManager.getLoginResult());
        sdk.exit2();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what waits on SdkManager's pay thread, the looper named "payHandlerLooper". */
    public static void idlePayThread() {

        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("payHandlerLooper".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
    }
}
