/*
 * Connects a Unity game to the QuickSDK Android platform through static methods. init registers
 * notifiers for init, login, logout, account switch, payment and exit, then starts the SDK on the
 * UI thread. The login, logout and switch notifiers turn their results into JSON strings sent to
 * the Unity object "sdk". Calls from the game, such as login, pay and submitRoleInfo, parse any
 * JSON input on the calling thread and post the SDK call with runOnUiThread. init must run before
 * login, pay or exit, or no notifier is in place to receive their results.
 */
package com.ZalneRix.msproject2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSDK {

    /**
     * Log tag shared by every notifier and callback in this class.
     */
    private static final String tag = "QuickSDK";
    
    /**
     * Fixed value returned by getVestId; nothing else in this class reads it.
     */
    private static final String vestId = "bt01";
 
    /**
     * Passed as a pair to Sdk.init in init; the outcome of that call is seen only in the
     * InitNotifier's log lines.
     */
    private static final String productCode = "YOUR_PRODUCT_CODE";
    private static final String productKey = "YOUR_PRODUCT_KEY";

    /**
     * 设置回调并初始化SDK
     *
     * @param activity 当前Activity
     */
    public static void init(final Activity activity) {
        // The notifiers are set before Sdk.init is posted at the end of this method, so
        // initialisation and later login results find a listener. Init failure is logged but not
        // forwarded to Unity.
        com.quicksdk.QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(tag, "SDK init success");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(tag, "SDK init failed");
            }
        });

        com.quicksdk.QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(tag, "SDK login success");
                // The account is sent to Unity first, then the extra check in verifyRealName runs;
                // a failure there starts login again.
                onLoginSuccess(userInfo);
                verifyRealName(activity);
            }

            @Override
            public void onCancel() {
                Log.i(tag, "SDK login cancel");
                // Cancel and failure both send the same login_lose_loding message, so Unity cannot
                // tell them apart.
                onLoginFailed();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(tag, "SDK login failed");
                onLoginFailed();
            }
        });

        com.quicksdk.QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.i(tag, "SDK logout success");
                // The same logout_success message is also sent at the start of an account switch.
                onLogoutSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(tag, "SDK logout failed");
            }
        });

        com.quicksdk.QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(tag, "SDK switch account success");
                // An account switch is reported as a logout followed by a login, in that order, so
                // Unity clears the old account before it gets the new user ID and token. Unlike a
                // normal login, no verifyRealName call follows.
                onLogoutSuccess();
                onLoginSuccess(userInfo);
            }

            @Override
            public void onCancel() {
                Log.i(tag, "SDK switch account cancel");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(tag, "SDK switch account failed");
            }
        });

        // Payment results are only logged; Unity gets no message for success, cancel or failure.
        com.quicksdk.QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String orderID, String extrasParams,String cpOrderID) {
                Log.i(tag, "SDK pay success");
            }

            @Override
            public void onCancel(String orderID) {
                Log.i(tag, "SDK pay cancel");
            }

            @Override
            public void onFailed(String orderID, String extrasParams, String cpOrderID) {
                Log.i(tag, "SDK pay failed");
            }
        });

        com.quicksdk.QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.i(tag, "SDK exit success");
                // Finishing the activity after a successful SDK exit is what closes the game; a
                // failed exit only logs and leaves it running.
                activity.finish();
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.i(tag, "SDK exit failed");
            }
        });

        // Sdk.init is posted to the UI thread like the other SDK calls here, after all notifiers
        // above are registered.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Sdk.getInstance().init(activity, productCode, productKey);

            }
        });
    }

    // 登录成功
    private static void onLoginSuccess(UserInfo userInfo) {
        // Builds the login_callback JSON by string concatenation: userid, username and usertoken
        // come from UserInfo, channelid from getChannelId, and uuid stays empty. For example UID
        // 42, name "a", token "t" and no channel config give
        // ..."userid":"42","username":"a","channelid":"unknown","usertoken":"t"}.
        UnityPlayer.UnitySendMessage("sdk", "platform_msg", "{\"name\":\"lua_to_platform\",\"func\":\"login_callback\",\"cmd\":\"105\",\"sdk\":\"quicksdk\",\"uuid\":\"\",\"userid\":\"" + userInfo.getUID() + "\",\"username\":\"" + userInfo.getUserName() + "\",\"channelid\":\"" + getChannelId() + "\",\"usertoken\":\"" + userInfo.getToken() + "\"}");
    }

    // 登录失败
    private static void onLoginFailed() {
        // Sent for both a cancelled and a failed login.
        UnityPlayer.UnitySendMessage("sdk", "platform_msg", "{\"name\":\"lua_to_platform\",\"func\":\"login_lose_loding\"}");
    }

    // 退出成功
    private static void onLogoutSuccess() {
        // Called by the logout notifier and as the first step of an account switch.
        UnityPlayer.UnitySendMessage("sdk", "platform_msg", "{\"name\":\"lua_to_platform\",\"func\":\"logout_success\"}");
    }

    // 实名认证
    private static void verifyRealName(final Activity activity) {
        // Extended function 105 runs only when the SDK reports it as supported; otherwise nothing
        // happens and the login stands. On failure login is called again, which on success reaches
        // this method again, so the player cycles through login until the call succeeds.
        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    Log.i(tag, "verifyRealName onSuccess");
                }

                @Override
                public void onFailed(Object... objects) {
                    Log.i(tag, "verifyRealName onFailed");
                    QuickSDK.login(activity);
                }
            });
        }
    }

    /**
     * Opens the SDK login on the UI thread; the result arrives later through the LoginNotifier set
     * in init, not as a return value.
     */
    public static void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(activity);
            }
        });
    }

    /**
     * The result arrives through the LogoutNotifier, which tells Unity with logout_success.
     */
    public static void logout(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(activity);
            }
        });
    }

    /**
     * Every key read below is required: getString, getDouble and getInt throw JSONException on a
     * missing key, so nothing reaches the SDK if any field is absent. Role fields fill a
     * GameRoleInfo and order fields an OrderInfo. The payment call is posted to the UI thread and
     * its outcome goes only to the PayNotifier.
     */
    public static void pay(final Activity activity, String jsonData) throws JSONException {
        JSONObject obj = new JSONObject(jsonData);
        String serverId = obj.getString("serverID");
        String serverName = obj.getString("serverName");
        String roleId = obj.getString("gameRoleID");
        String roleName = obj.getString("gameRoleName");
        String roleLevel = obj.getString("gameUserLevel");
        String vipLevel = obj.getString("vipLevel");
        String money = obj.getString("gameBalance");
        String partyName = obj.getString("partyName");
        String roleCreateTime = obj.getString("roleCreateTime");
        final String productId = obj.getString("goodsId");
        final String orderId = obj.getString("orderId");
        String productName = obj.getString("goodsName");
        String productDesc = obj.getString("goodsDesc");
        // getDouble accepts a number or a numeric string, so both 6 and "6" give 6.0.
        Double amount = obj.getDouble("amount");
        Double price = obj.getDouble("price");
        // getInt truncates a fractional value, so a count of 1.9 becomes 1.
        int buyNum = obj.getInt("count");

        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);
        roleInfo.setServerName(serverName);
        roleInfo.setGameRoleName(roleName);
        roleInfo.setGameRoleID(roleId);
        roleInfo.setRoleCreateTime(roleCreateTime);
        roleInfo.setGameUserLevel(roleLevel);
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameBalance(money);
        roleInfo.setPartyName(partyName);

        final OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(orderId);//归属游戏生成的id
        orderInfo.setGoodsName(productName);
        orderInfo.setCount(buyNum);
        orderInfo.setAmount(amount);
        orderInfo.setGoodsID(productId);
        orderInfo.setGoodsDesc(productDesc);
        orderInfo.setPrice(price);
        // Extras are always empty here, so the extrasParams seen by the PayNotifier carry nothing
        // from the game.
        orderInfo.setExtrasParams("");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Payment.getInstance().pay(activity, orderInfo, roleInfo);
            }
        });
    }

    public static void submitRoleInfo(final Activity activity, String jsonData) throws JSONException {
        // All 18 keys read below are required; a missing one throws JSONException before any role
        // info is built or sent.
        JSONObject obj = new JSONObject(jsonData);
        String isCreateRoleInfoStr = obj.getString("createRole");
        Boolean isCreateRoleInfo = false;
        // Only the exact strings "true" and "True" count as true. A JSON boolean true reads back
        // as "true"; "TRUE" or "1" give false.
        if ("true".equals(isCreateRoleInfoStr) || "True".equals(isCreateRoleInfoStr))
            isCreateRoleInfo = true;

        String serverId = obj.getString("serverID");
        String serverName = obj.getString("serverName");
        String roleName = obj.getString("gameRoleName");
        String roleId = obj.getString("gameRoleID");
        String roleBalance = obj.getString("gameBalance");
        String vipLevel = obj.getString("vipLevel");
        String roleLevel = obj.getString("gameUserLevel");
        String partyName = obj.getString("partyName");
        String roleCreateTime = obj.getString("roleCreateTime");
        String partyId = obj.getString("partyId");
        String roleGender = obj.getString("gameRoleGender");
        String rolePower = obj.getString("gameRolePower");
        String partyRoleId = obj.getString("partyRoleId");
        String partyRoleName = obj.getString("partyRoleName");
        // Copied into a final local so the Runnable below can capture it.
        final Boolean isCreate = isCreateRoleInfo;
        String professionId = obj.getString("professionId");
        String profession = obj.getString("profession");
        String friendlist = obj.getString("friendlist");

        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(serverId);//服务器id
        roleInfo.setServerName(serverName);//服务器名称
        roleInfo.setGameRoleName(roleName);//角色名称
        roleInfo.setGameRoleID(roleId);//角色id
        roleInfo.setGameBalance(roleBalance);//角色余额
        roleInfo.setVipLevel(vipLevel);//角色vip等级
        roleInfo.setGameUserLevel(roleLevel);//角色等级
        roleInfo.setPartyName(partyName);//角色所属工会
        roleInfo.setRoleCreateTime(roleCreateTime);//角色创建时间
        roleInfo.setPartyId(partyId);//角色所属工会id
        roleInfo.setGameRoleGender(roleGender);//角色性别
        roleInfo.setGameRolePower(rolePower);//角色战力
        roleInfo.setPartyRoleId(partyRoleId);//角色在工会中的id
        roleInfo.setPartyRoleName(partyRoleName);//角色在工会的名称
        roleInfo.setProfessionId(professionId);//角色职业id
        roleInfo.setProfession(profession);//角色职业名称
        roleInfo.setFriendlist(friendlist);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isCreate tells the SDK whether this report follows role creation or is an
                // ordinary role update.
                User.getInstance().setGameRoleInfo(activity, roleInfo, isCreate);
            }
        });
    }

    /**
     * Starts the SDK exit flow; the activity is finished only in the ExitNotifier's success
     * callback registered in init.
     */
    public static void exitGame(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().exit(activity);
            }
        });
    }

    /**
     * Reads the "channel" extras config. Null or empty becomes "unknown", so callers, including
     * the login_callback JSON, always get a non-empty string.
     */
    public static String getChannelId() {
        String channel = Extend.getInstance().getExtrasConfig("channel");
        if (channel == null || channel.isEmpty()) {
            channel = "unknown";
        }
        return channel;
    }

    public static String getDeviceId(final Activity activity) {
        // Passed straight through without caching, so each call asks the SDK again.
        return Extend.getInstance().getDeviceID(activity);
    }

    /**
     * These methods each forward one Activity event unchanged to the SDK and are meant to be
     * called from the matching Activity overrides, as SYActivity does.
     */
    public static void onCreate(final Activity activity){
        Sdk.getInstance().onCreate(activity);
    }
    public static void onStart(final Activity activity){
        Sdk.getInstance().onStart(activity);
    }
    public static void onRestart(final Activity activity){
        Sdk.getInstance().onRestart(activity);
    }
    public static void onPause(final Activity activity){
        Sdk.getInstance().onPause(activity);
    }
    public static void onResume(final Activity activity){
        Sdk.getInstance().onResume(activity);
    }
    public static void onStop(final Activity activity){
        Sdk.getInstance().onStop(activity);
    }
    public static void onDestroy(final Activity activity){
        Sdk.getInstance().onDestroy(activity);
    }
    public static void onNewIntent(Intent intent){
        Sdk.getInstance().onNewIntent(intent);
    }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 获取马甲ID
     */
    public static String getVestId() {
        return vestId;
    }
}
