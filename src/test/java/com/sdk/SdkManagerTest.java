/*
 * Drives SdkManager through the example game Activity under Robolectric and checks, from the
 * captured log lines and the JSON replies, what each bridge call reaches: the SDK's own debug
 * lines, CpCallback's messages and the login cached in SessionCache. Each test starts a fresh
 * Activity, which attaches itself and runs initSdk. Lines are read only after idling the main
 * looper, and payment results only after idling the pay thread as well.
 */
package com.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.ixnofen.sdk.user.UserInfo;
import com.sdk.common.SessionCache;
import com.sdk.example.ExampleGameActivity;
import com.sdk.example.ExampleRun;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    private SdkManager sdk;

    @Before
    public void startGame() {

        // SessionCache is one process-wide instance, so a login cached by an earlier test would
        // otherwise make getLoginResult report code 0 before any login2.
        SessionCache.getInstance().remove("loginRet");
        // setup() runs onCreate, onStart and onResume, so the SDK is attached and initialised
        // before every test.
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        sdk = SdkManager.getInstance();
    }

    private static List<String> log() {

        // Runs all work queued on the main looper first, so lines it logs are included.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> lastLines(int count) {

        List<String> lines = log();
        // Needs at least count lines; with fewer, subList throws.
        return lines.subList(lines.size() - count, lines.size());
    }

    private static String roleWithType(int dataType) {

        // Only the fixture's dataType 3 is rewritten; the tests show 2 gives roletype=1, 3 gives
        // roletype=2 and 4 gives roletype=3.
        return ExampleRun.ROLE.replace("\"dataType\":3", "\"dataType\":" + dataType);
    }

    private static String orderWithProduct(String productId) {

        return ExampleRun.ORDER.replace("\"productId\":\"98\"", "\"productId\":\"" + productId + "\"");
    }

    private String pay(String order) {

        sdk.pay2(order);
        // The payment result is handled on the pay thread, which must be idled before its lines
        // exist.
        ExampleRun.idlePayThread();
        List<String> lines = log();
        // Keeps the last matching line, so after an order that pays nothing this is still the
        // previous order's line, or null if no order paid yet.
        return lines.stream().filter(line -> line.contains("pay orderID=")).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void initReachesTheGame() {

        sdk.waitForInit();
        assertTrue(log().contains("onInitSuccess"));

        // Calling the notifier directly imitates the SDK reporting a failed init; after GameInitOK
        // the failure notice and then onInitFailed must be the newest lines.
        sdk.initNotifier.onFailed("1", "channel down");
        sdk.waitForInit();
        assertEquals(List.of("GameInitOK", "SDK初始化失败通知", "onInitFailed"), lastLines(3));
    }

    @Test
    public void loginIsCachedForGetLoginResult() throws Exception {

        // Before any login the reply carries code -2; afterwards code 0 with the same userId and
        // token that CpCallback logged, since onLoginSuccess caches them under loginRet.
        assertEquals(-2, new JSONObject(SdkManager.getLoginResult()).getInt("code"));
        sdk.login2();
        JSONObject result = new JSONObject(SdkManager.getLoginResult());
        assertEquals(0, result.getInt("code"));
        assertTrue(log().contains("onLoginSuccess userId=" + result.getString("userId")
                + " token=" + result.getString("token")));
        assertFalse(result.getString("token").isEmpty());
    }

    @Test
    public void realNameResultIsLogged() {

        sdk.login2();
        // List.contains compares whole lines, so login must log exactly this text for the
        // real-name result.
        assertTrue(log().contains("实名认证"));
    }

    @Test
    public void roleReportReachesTheSdk() throws Exception {

        String reply = SdkManager.submitRoleInfo(ExampleRun.ROLE);
        assertEquals(0, new JSONObject(reply).getInt("code"));
        assertTrue(log().contains(
                "#*DD: submitGameRoleInfo serverID=3 roleID=r1001 roleName=Hero roleLevel=12 roletype=2"));
    }

    @Test
    public void roleTypeFollowsDataTypeAndBadJsonSubmitsNothing() throws Exception {

        SdkManager.submitRoleInfo(roleWithType(2));
        assertTrue(lastLines(1).get(0).endsWith("roletype=1"));
        SdkManager.submitRoleInfo(roleWithType(4));
        assertTrue(lastLines(1).get(0).endsWith("roletype=3"));

        int before = log().size();
        // Renaming roleID leaves the JSON without it: the reply is still code 0, yet no line at
        // all is logged, so no role is reported.
        String reply = SdkManager.submitRoleInfo(ExampleRun.ROLE.replace("\"roleID\"", "\"id\""));
        assertEquals(0, new JSONObject(reply).getInt("code"));
        assertEquals(before, log().size());
    }

    @Test
    public void payGoesThroughThePayThreadAndComesBackUnpaid() {

        // The order's price 30 is logged as 3000 and product 98 gets its own name instead of Card;
        // the SDK's unpaid answer with code -1 reaches the game as onPayFailed with -1 in the
        // message and code 1.
        assertEquals("#*DD: pay orderID=cp-0001 productId=98 productName=月卡 price=3000 coinNum=300 roleId=r1001",
                pay(ExampleRun.ORDER));
        assertTrue(log().contains("onPayFailed 支付失败:-1 code=1"));
    }

    @Test
    public void productIdsAreRenamedAndBadOrdersPayNothing() {

        // Products 1, 99 and 98 are renamed; any other id, such as 7, keeps the order's
        // productName Card.
        assertTrue(pay(orderWithProduct("1")).contains("productName=元宝 "));
        assertTrue(pay(orderWithProduct("99")).contains("productName=成长基金 "));
        assertTrue(pay(orderWithProduct("7")).contains("productName=Card "));

        // An order without price pays nothing: the newest pay line is still the previous call's,
        // for product 7, and a line exactly "payError" is logged.
        String last = pay(ExampleRun.ORDER.replace("\"price\"", "\"cost\""));
        assertTrue(last.contains("productId=7 "));
        assertTrue(log().contains("payError"));
    }

    @Test
    public void paidAndCancelledResultsReachTheGame() {

        // Success messages carry both the SDK's and the game's order ids; a cancel carries only
        // the game's.
        sdk.payNotifier.onSuccess("sdk-1", "cp-1", "ext");
        sdk.payNotifier.onCancel("cp-2");
        List<String> lines = log();
        assertTrue(lines.contains("onPaySuccess 支付成功，sdkOrderID:sdk-1,cpOrderID:cp-1"));
        assertTrue(lines.contains("onPayCancel 支付取消,cpOrderID:cp-2"));
    }

    @Test
    public void logoutAndSwitchAccountDropTheLogin() throws Exception {

        sdk.login2();
        // Both logout2 and switchAccount drop the cached login, and the game sees onLogout
        // followed by onInitSuccess.
        sdk.logout2();
        assertEquals(-2, new JSONObject(SdkManager.getLoginResult()).getInt("code"));
        assertEquals(List.of("onLogout", "onInitSuccess"), lastLines(2));

        sdk.login2();
        sdk.switchAccount();
        assertEquals(-2, new JSONObject(SdkManager.getLoginResult()).getInt("code"));
        assertEquals(List.of("onLogout", "onInitSuccess"), lastLines(2));
    }

    @Test
    public void sdkSideSwitchTellsTheGameToLogOut() {

        // A switch reported with a null user tells the game nothing; a real user makes it log out,
        // and a failed switch reaches it as onLogoutFailed.
        sdk.switchAccountNotifier.onSuccess(null);
        assertFalse(log().contains("onLogout"));
        sdk.switchAccountNotifier.onSuccess(new UserInfo("u2", "t2"));
        assertTrue(log().contains("onLogout"));
        sdk.switchAccountNotifier.onFailed("1", "no");
        assertTrue(log().contains("onLogoutFailed"));
    }

    @Test
    public void exitGoesThroughTheSdk() {

        sdk.exit2();
        sdk.exitSdk();
        // exit2 and exitSdk each end in onExit 0, so that line appears twice.
        assertEquals(2, log().stream().filter("onExit 0"::equals).count());
    }

    @Test
    public void lifecycleReachesTheSdk() {

        sdk.onStart2();
        sdk.onResume2();
        sdk.onPause2();
        sdk.onStop2();
        sdk.onRestart2();
        sdk.onDestroy2();
        sdk.onActivityResult2(1, 2, new Intent());
        sdk.onRequestPermissionsResult2(3, new String[0], new int[0]);
        sdk.onNewIntent2(new Intent());
        sdk.onConfigurationChanged2(new Configuration());
        sdk.onSaveInstanceState2(new Bundle());
        sdk.onRestoreInstanceState2(new Bundle());
        List<String> expected = List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onActivityResult requestCode=1 resultCode=2", "onRequestPermissionsResult requestCode=3",
                "onNewIntent", "onConfigurationChanged", "onSaveInstanceState", "onRestoreInstanceState");
        // Each forwarded call must appear as the SDK's debug line, in call order, as the newest
        // lines of the log.
        assertEquals(expected.stream().map(call -> "#*DD: " + call).collect(Collectors.toList()),
                lastLines(expected.size()));
    }

    @Test
    public void sessionIdStatus() {

        // With no sid or an empty one the status is -1; a non-empty sid such as sid-1 gives 0 and
        // is returned as set.
        assertEquals(-1, sdk.getSidStatus());
        sdk.setSid("");
        assertEquals(-1, sdk.getSidStatus());
        sdk.setSid("sid-1");
        assertEquals(0, sdk.getSidStatus());
        assertEquals("sid-1", sdk.getSid());
    }
}
