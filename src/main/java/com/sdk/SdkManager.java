/*
 * Bridges a game's string-based calls to the JZSDK channel SDK. The game attaches its Activity,
 * calls initSdk to register notifiers and start the SDK on the UI thread, then drives login, pay,
 * role reporting, logout and exit through this singleton. Requests that arrive as JSON strings are
 * parsed into RoleInfo or PayParams and passed to JZRole or JZPay, while lifecycle hooks are
 * forwarded one to one. Results come back asynchronously through the notifier fields, each of
 * which turns an SDK outcome into a CpCallback call. Init state lives in two flags that
 * waitForInit polls, and payments run on a lazily started background thread.
 */
package com.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.WindowManager;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.notifier.ExitNotifier;
import com.ixnofen.sdk.notifier.InitNotifier;
import com.ixnofen.sdk.notifier.LoginNotifier;
import com.ixnofen.sdk.notifier.LogoutNotifier;
import com.ixnofen.sdk.notifier.PayNofitier;
import com.ixnofen.sdk.notifier.SwitchAccountNotifier;
import com.ixnofen.sdk.notifier.VerifiedNotifier;
import com.ixnofen.sdk.plugin.JZPay;
import com.ixnofen.sdk.plugin.JZRole;
import com.ixnofen.sdk.plugin.JZUser;
import com.ixnofen.sdk.user.UserInfo;
import com.sdk.callback.CpCallback;
import com.sdk.common.SessionCache;
import com.sdk.common.json.JsonUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager {

    /**
     * Created lazily by getInstance on first use. The constructor is private, so every caller
     * shares this one object.
     */
    private static SdkManager instance = null;

    /**
     * Set by attachActivity. initSdk, waitForInit, login2, switchAccount, logout2, exit2 and
     * exitSdk all post through it with runOnUiThread, so attachActivity must run before any of
     * them.
     */
    private static Activity activity = null;

    public static boolean sdkEnabled = true;

    /**
     * Background thread and its Handler, created on the first pay2 call and reused for every later
     * payment.
     */
    private HandlerThread payThread = null;

    private Handler payHandler = null;

    /**
     * The last pay Runnable posted to payHandler, kept so the next pay2 can remove it if it is
     * still queued.
     */
    private Runnable pendingPayTask = null;

    private String sid = null;

    public boolean debugFlag = false;

    /**
     * Receives every result sent back to the game. It is created in initSdk, and the notifiers,
     * waitForInit and the fallback branches of logout and exit all call it, so initSdk must have
     * run first.
     */
    private static CpCallback cpCallback = null;

    /**
     * Works together with initPending. initPending true means the SDK has not reported yet.
     * initPending false with initSucceeded true means the SDK is ready, and with initSucceeded
     * false that init failed.
     */
    private boolean initSucceeded = false;

    private boolean initPending = true;

    private boolean switchingAccount = false;

    private SdkManager() {

    }

    public static SdkManager getInstance() {

        if (instance == null) {

            instance = new SdkManager();
        }

        return instance;
    }

    /**
     * Wraps the payment in a Runnable and posts it to the pay thread, so JZPay.pay runs off the
     * caller's thread. payHandler must already exist, which pay2 ensures before calling this.
     */
    private void startPay(final PayParams payParams) {

        this.pendingPayTask = new Runnable() {
            @Override
            public void run() {
                JZPay.getInstance().pay(payParams);
            }
        };
        this.payHandler.post(this.pendingPayTask);
    }

    /**
     * Parses the game's role JSON and fills a RoleInfo, using fixed "0" values for fields the game
     * does not send, then passes it to JZRole. A JSONException from a missing key or wrong type
     * skips the submit silently.
     */
    public static String submitRoleInfo(String data) {

        Map<String, Object> returnInfo = new HashMap<>();

        try {
            JSONObject params = new JSONObject(data);

            String roleId = params.getString("roleID");//角色ID
            String roleName = params.getString("roleName");//角色名
            String roleLevel = params.getString("roleLevel");//角色等级
            // serverID and roleCreateTime are read as numbers and then turned into strings, so
            // serverID 12 becomes "12". A non-numeric value throws JSONException.
            String serverId = "" + params.getInt("serverID");//服务器ID
            String serverName = params.getString("serverName");//服务器名称
            String roleCreateTime ="" + params.getLong("roleCreateTime");//角色创建时间
            String guildName = params.getString("PartyName");//工会名
            int dataType = params.getInt("dataType");//提交角色类型
            String accountBalance = "" + params.getInt("moneyNum");//账号余额

            Log.d("SDKMgr", "postInfoToPf");

            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setFriendlist("0");
            roleInfo.setGameRoleBalance(accountBalance);//余额
            roleInfo.setGameRoleGender("0");//性别
            roleInfo.setGameRoleID(roleId);//角色id
            roleInfo.setGameRoleLevel(roleLevel); //角色等级
            roleInfo.setGameRoleName(roleName);//角色名
            roleInfo.setGameRolePower("0");//战力
            roleInfo.setPartyId("0");//公会id
            roleInfo.setPartyName(guildName);//公会名称
            roleInfo.setPartyRoleId("0");//公会角色ID
            roleInfo.setPartyRoleName("0");//公会角色名称
            roleInfo.setPartyRoleId("0");
            roleInfo.setPartyRoleName("0");
            roleInfo.setProfession("0");//职业
            roleInfo.setProfessionId("0");//职业ID
            roleInfo.setRoleCreateTime(roleCreateTime);//角色创建时间
            roleInfo.setServerID(serverId);//服务器ID
            roleInfo.setServerName(serverName);//服务器名称
            roleInfo.setVipLevel("0");//VIP等级
            roleInfo.setPointValue("0");

            //2-创建角色|3-进入游戏|4-角色升级
            if(dataType == 3 || dataType == 4) {
                // dataType is mapped to the SDK's role type: 3 (enter game) gives "2" and 4 (level
                // up) gives "3".
                if(dataType == 3) {
                    DebugLog.log("本次是进入游戏提交");
                    roleInfo.setRoletype("2");
                } else {
                    DebugLog.log("本次是角色升级提交");
                    roleInfo.setRoletype("3");
                }
            } else if(dataType == 2) {
                // 2 (create role) gives "1". Any other dataType leaves the role type unset.
                DebugLog.log("本次是创建角色提交");
                roleInfo.setRoletype("1");
            }

            JZRole.getInstance().submitGameRoleInfo(roleInfo);

        } catch (JSONException e) {

        }

        // The reply is built after the try block, so it carries code 0 whether or not parsing
        // succeeded.
        returnInfo.put("code",0);
        returnInfo.put("msg","账号有效");

        return JsonUtils.toJson(returnInfo);
    }

    /**
     * Serializes the map cached in SessionCache under "loginRet". If that entry is absent, for
     * example after switchAccount or logout2 removed it, it returns a code -2 object instead.
     */
    public static String getLoginResult() {

        Map<String, Object> returnInfo = new HashMap<>();

        Map<String, Object> loginned = (Map<String, Object>) SessionCache.getInstance().get("loginRet");
        if(loginned == null) {
            returnInfo.put("code", -2);
            returnInfo.put("msg", "获取数据失败");
            return JsonUtils.toJson(returnInfo);
        } else {
            return JsonUtils.toJson(loginned);
        }
    }

    /**
     * Uses reflection on framework internals to mark the hidden-API warning as already shown for
     * the current ActivityThread. Each block catches its own exception, so a failure in the first
     * still lets the second run, and neither failure reaches the caller.
     */
    private void disableHiddenApiWarning() {

        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver to obtain the
            // process's ActivityThread.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {

        JZSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult2(int requestCode, String[] permissions, int[] grantResults) {

        JZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Stores the Activity for later UI-thread posts. From API 28 (Android 9), the level where
     * hidden-API restrictions began, it also runs disableHiddenApiWarning.
     */
    public void attachActivity(final Activity activity) {

        SdkManager.activity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.disableHiddenApiWarning();
        }
    }

    public void onNewIntent2(Intent intent) {

        JZSDK.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged2(Configuration newConfig) {

        JZSDK.getInstance().onConfigurationChanged(newConfig);
    }

    public void onSaveInstanceState2(Bundle outState) {

        JZSDK.getInstance().onSaveInstanceState(outState);
    }

    public void setWindowParams(WindowManager.LayoutParams lp) {

    }

    public void setChannelParam(String channelParam) {

    }

    public void setDebugMode(boolean flag) {

    }

    /**
     * Creates the CpCallback first. Then, on the UI thread, it registers all seven notifiers
     * before init and onCreate, so a listener exists before any SDK result can arrive. The init
     * outcome is reported later through initNotifier.
     */
    public void initSdk() {

        cpCallback = new CpCallback();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DebugLog.log("StartInit");
                JZSDK.getInstance().setInitNotifier(initNotifier);
                JZSDK.getInstance().setLoginNotifier(loginNotifier);
                JZSDK.getInstance().setLogoutNotifier(logoutNotifier);
                JZSDK.getInstance().setSwitchAccountNotifier(switchAccountNotifier);

                JZSDK.getInstance().setPayNotifier(payNotifier);
                JZSDK.getInstance().setExitNotifier(exitNotifier);

                JZSDK.getInstance().setVerifiedNotifier(verifiedNotifier);

                JZSDK.getInstance().init(activity);
                JZSDK.getInstance().onCreate();
            }
        });
    }

    /**
     * Records the init outcome for waitForInit instead of telling the game directly. A failure
     * clears initPending too, so waitForInit stops polling and reports onInitFailed.
     */
    InitNotifier initNotifier = new InitNotifier() {
        @Override
        public void onFailed(String code, String message) {
            Log.d("SDKMgr", "init onFailed message = " + code + "trace=" + message);
            initPending = false;
            initSucceeded = false;
        }

        @Override
        public void onSuccess() {
            DebugLog.log("init onSuccess");
            initPending = false;
            initSucceeded = true;
        }
    };

    public void onRestoreInstanceState2(Bundle savedInstanceState) {

        JZSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Parses the order JSON and hands a PayParams to the pay thread. Any earlier payment still
     * queued is removed first, so rapid repeated calls leave only the newest one waiting.
     */
    public void pay2(String orderInfo) {

        if (this.payHandler == null) {
            payThread = new HandlerThread("payHandlerLooper");
            payThread.start();
            payHandler = new Handler(payThread.getLooper());
        }

        // removeCallbacks only affects a Runnable still waiting in the queue. A payment that has
        // already started running is not stopped.
        if(pendingPayTask != null) {
            payHandler.removeCallbacks(pendingPayTask);
            pendingPayTask = null;
        }

        try {
            String orderRoleId = "";
            String orderRoleName = "";
            String orderRoleLevel = "";
            String orderServerID = "";
            String orderServerName = "";
            String cpOrderID = "";
            String productId = "";
            String productName = "";
            String productDesc = "";
            String extension = "";
            String callBackUrl = "";
            String vipLevel = "";
            String account_orderAmount = "";
            String account_realAmount = "";
            String exchangeRate = "";

            JSONObject params = new JSONObject(orderInfo);

            orderRoleId = params.getString("roleID");//角色ID
            orderRoleName = params.getString("roleName");//角色名
            // roleLevel, price, ratio and coinNum are read with getInt and converted through
            // strings before parseInt, so each must be an integral JSON number or a numeric
            // string.
            orderRoleLevel = "" + params.getInt("roleLevel");//角色等级
            orderServerID = params.getString("serverID");//服务器ID
            orderServerName = params.getString("serverName");//服务器名称
            extension = params.getString("extension");//透传内容
            productId = params.getString("productId");//产品ID
            productName = params.getString("productName");//产品名称
            productDesc = params.getString("productDesc");//产品描述
            account_orderAmount = "" + params.getInt("price");//订单金额
            exchangeRate = "" + params.getInt("ratio");//游戏货币比例
            cpOrderID = params.getString("orderid");//订单号
            callBackUrl = params.getString("payNotifyUrl");//CP充值回调返回url
            account_realAmount = "" + params.getInt("coinNum");//游戏币数量
            vipLevel = params.getString("vip");//VIP等级

            int realCoin = (Integer.parseInt(exchangeRate) * Integer.parseInt(account_orderAmount));

            // productId must be a decimal integer string. Otherwise parseInt throws
            // NumberFormatException, which is not a JSONException and so leaves this method.
            int sdk_pid = Integer.parseInt(productId);
            // Ids 1 to 6 get the currency-item name, 98 gets the monthly card and 99 the growth
            // fund. Any other id keeps the productName from the JSON.
            switch (sdk_pid) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    productName = "元宝";
                    break;
                case 98:
                    productName = "月卡";
                    break;
                case 99:
                    productName = "成长基金";
                    break;
            }

            Log.d("SDKMgr", "pay");

            PayParams payParams = new PayParams();
            payParams.setBuyNum(1);

            payParams.setCoinNum(Integer.parseInt(account_realAmount));
            // The game sends price in whole units and the SDK receives it multiplied by 100, so
            // price 6 becomes 600.
            payParams.setPrice(Integer.parseInt(account_orderAmount) * 100);
            payParams.setProductId(productId);
            payParams.setProductName(productName);
            payParams.setProductDesc(productDesc);
            payParams.setRoleId(orderRoleId);
            payParams.setRoleLevel(Integer.parseInt(orderRoleLevel));
            payParams.setRoleName(orderRoleName);
            payParams.setServerId(orderServerID);
            payParams.setServerName(orderServerName);
            payParams.setVip(vipLevel);
            payParams.setOrderID(cpOrderID);
            payParams.setExtension(extension);

            startPay(payParams);

        } catch (JSONException e) {

            e.printStackTrace();
            Log.e("SDKMgr", "payError");
            cpCallback.onPayFailed("payError", "1");
        }
    }

    /**
     * Runs on the UI thread. While initPending is true it reposts itself every 2000 ms, and once
     * init has settled it calls either onInitSuccess or onInitFailed for this call.
     */
    public void waitForInit() {

        DebugLog.log("GameInitOK");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!initPending) {
                    if (initSucceeded) {
                        DebugLog.log("SDK初始化成功通知");
                        cpCallback.onInitSuccess();
                    } else {
                        DebugLog.log("SDK初始化失败通知");
                        cpCallback.onInitFailed();
                    }
                } else {
                    // new Handler() binds to the current thread's looper, which is the main looper
                    // here because this code runs inside runOnUiThread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DebugLog.log("渠道方还没初始化完成,大神稍等");
                            waitForInit();
                        }
                    },2000);
                }
            }
        });
    }

    /**
     * Starts the channel login on the UI thread. The outcome arrives through loginNotifier.
     */
    public void login2() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SDKMgr", "SDKLogin");
                JZUser.getInstance().login();
            }
        });
    }

    public void onLogoutResult(String result) {

    }

    /**
     * Drops the cached login result, then logs out through the SDK if it supports logout, with the
     * result coming back through logoutNotifier. Otherwise it calls the game's onLogout directly.
     * logout2 follows the same steps.
     */
    public void switchAccount() {

        switchingAccount = true;

        DebugLog.log("自己游戏内切换账号...要先登出渠道方");

        SessionCache.getInstance().remove("loginRet");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SDKMgr", "run: SDKSwitchAccount");

                if (JZUser.getInstance().isSupport("logout")) {
                    Log.d("JZSDK", "进入SDK帐号注销的流程");
                    JZUser.getInstance().logout();
                } else {
                    Log.d("JZSDK", "进行游戏的帐号注销的流程");
                    cpCallback.onLogout();
                }
            }
        });
    }

    public void onSwitchResult(String result) {

    }

    public void logout2() {

        switchingAccount = true;

        DebugLog.log("自己游戏内切换账号...");

        SessionCache.getInstance().remove("loginRet");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("SDKMgr", "run: SDKlogout");

                if (JZUser.getInstance().isSupport("logout")) {
                    Log.d("JZSDK", "进入SDK帐号注销的流程");
                    JZUser.getInstance().logout();
                } else {
                    Log.d("JZSDK", "进行游戏的帐号注销的流程");
                    cpCallback.onLogout();
                }

            }
        });
    }

    public void setSid(String sid) {

        this.sid = sid;
    }

    /**
     * Uses the SDK exit flow when supported, with its result arriving through exitNotifier.
     * Otherwise the game gets onExit("1"), while a successful SDK exit reports onExit("0").
     * exitSdk does the same after logging.
     */
    public void exit2() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (JZUser.getInstance().isSupport("exit")) {
                    Log.d("JZSDK", "进入SDK退出的流程");
                    JZUser.getInstance().exit();
                } else {
                    Log.d("JZSDK", "进行游戏退出的流程");
                    cpCallback.onExit("1");
                }
            }
        });
    }

    public void onAccountIdReceived(String accountInfo) {

        try {
            JSONObject accountObj = new JSONObject(accountInfo);
            accountObj.getString("accountid");

        } catch (JSONException e) {

        }
    }

    public void exitSdk() {

        DebugLog.log("exitSDK calling...");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (JZUser.getInstance().isSupport("exit")) {
                    Log.d("JZSDK", "进入SDK退出的流程");
                    JZUser.getInstance().exit();
                } else {
                    Log.d("JZSDK", "进行游戏退出的流程");
                    cpCallback.onExit("1");
                }
            }
        });
    }

    public void onExitResult(String result) {

    }

    public String getUserId() {

        return "";
    }

    public String getToken() {

        return "";
    }

    public String getGameId() {

        return "";
    }

    public String getSdkVersion() {

        return "";
    }

    public String getSid() {

    	DebugLog.log("getSid calling...");
        return sid;
    }

    /**
     * Returns -1 when sid is null or empty and 0 otherwise. getSid runs twice here, so its debug
     * log line can appear twice.
     */
    public int getSidStatus() {

        return getSid() == null || "".equals(getSid()) ? -1 : 0;
    }

    public void onStart2() {

        JZSDK.getInstance().onStart();
    }

    public void onPause2() {

        JZSDK.getInstance().onPause();
    }

    public void onResume2() {

        JZSDK.getInstance().onResume();
    }

    public void onStop2() {

        JZSDK.getInstance().onStop();
    }

    public void onDestroy2() {

        JZSDK.getInstance().onDestroy();
    }

    public void onRestart2() {

        JZSDK.getInstance().onRestart();
    }

    /**
     * Success passes the SDK user id and token to the game. Failure passes only the code. Cancel
     * is only logged.
     */
    LoginNotifier loginNotifier = new LoginNotifier() {
        @Override
        public void onCancel() {
            Log.d("SDKMgr", "onCancel");
        }

        @Override
        public void onFailed(String code, String message) {

            Log.d("SDKMgr", "onFailed:message=" + code + ";trace=" + message);
            cpCallback.onLoginFailed(code);

        }

        @Override
        public void onSuccess(UserInfo userInfo) {

            Log.d("SDKMgr", "onSuccess:userInfo=" + userInfo);
            String userId = userInfo.getUserid();
            String userToken = userInfo.getToken();
            cpCallback.onLoginSuccess(userId, userToken);
        }
    };

    LogoutNotifier logoutNotifier = new LogoutNotifier() {
        @Override
        public void onFailed(String code, String message) {

            Log.d("SDKMgr", code);
            Log.d("SDKMgr", "LogoutNotifier onFailed");
            cpCallback.onLogoutFailed();

        }

        // On success the game receives onLogout and then onInitSuccess, in that order.
        @Override
        public void onSuccess() {

            Log.d("SDKMgr", "LogoutNotifier onSuccess");
            cpCallback.onLogout();
            cpCallback.onInitSuccess();

        }
    };

    /**
     * A switch failure is reported to the game as a logout failure. A success with a null UserInfo
     * is ignored, and any other success tells the game to log out.
     */
    SwitchAccountNotifier switchAccountNotifier = new SwitchAccountNotifier() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onFailed(String code, String message) {

            cpCallback.onLogoutFailed();
        }

        @Override
        public void onSuccess(UserInfo userInfo) {

            if (userInfo != null) {
            	Log.d("SDKMgr", "SwitchAccountNotifier onSuccess");
                cpCallback.onLogout();
            }

        }
    };

    ExitNotifier exitNotifier = new ExitNotifier() {
        @Override
        public void onFailed(String code, String message) {

            Log.e("SDKMgr", "退出失败：" + code);
        }

        @Override
        public void onSuccess() {

            cpCallback.onExit("0");
        }
    };

    /**
     * Each payment result becomes one CpCallback call with a Chinese text message. Failures also
     * pass "1" as a second argument and include the SDK code but not its message.
     */
    PayNofitier payNotifier = new PayNofitier() {
        @Override
        public void onCancel(String CPOrderID) {

            Log.d("SDKMgr", "payNofitier onCancel:" + CPOrderID);
            cpCallback.onPayCancel("支付取消,cpOrderID:" + CPOrderID);

        }

        @Override
        public void onFailed(String CPOrderID, String code, String message) {

            Log.d("SDKMgr", "payNofitier onFailed:" + CPOrderID + "message:" + code);
            cpCallback.onPayFailed("支付失败:" + code, "1");

        }

        @Override
        public void onSuccess(String SDKOrderID, String CPOrderID, String extension) {

            Log.d("SDKMgr", "payNofitier onSuccess:" + SDKOrderID);
            cpCallback.onPaySuccess("支付成功，sdkOrderID:" + SDKOrderID + ",cpOrderID:" + CPOrderID);

        }
    };

    /**
     * Real-name verification results are only logged. The adult flag and age range are not passed
     * on.
     */
    VerifiedNotifier verifiedNotifier = new VerifiedNotifier() {
        @Override
        public void onSuccess(boolean isAdult, int ageScope, String message) {

            Log.d("SDKMgr", "实名认证");
        }
    };
}
