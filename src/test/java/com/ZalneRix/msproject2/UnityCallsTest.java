/*
 * Drives the methods the Unity side calls on SYActivity once the player has consented, and checks
 * the messages sent back to Unity and what reaches the QuickSDK classes. Each test begins signed
 * out, with a known device id and empty logs. Login goes through the User class's guest prompt,
 * whose Sign in button is the positive one.
 */
package com.ZalneRix.msproject2;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.ZalneRix.msproject2.SYActivityTest.logs;
import static com.ZalneRix.msproject2.SYActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.regex.Pattern;

/** The jobs that the Unity side starts, called as Unity calls them, after consent. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
    /**
     * Common prefix of every platform message to Unity; each expected message appends the func
     * value and the rest of the JSON.
     */
    static final String platform = "sdk.platform_msg {\"name\":\"lua_to_platform\",\"func\":";
    /**
     * A purchase as Unity sends it: all values are strings except price and count, and amount "6"
     * is expected to reach the order as 6.0.
     */
    static final String order = "{\"serverID\":\"1\",\"serverName\":\"s1\",\"gameRoleID\":\"r1\","
            + "\"gameRoleName\":\"hero\",\"gameUserLevel\":\"10\",\"vipLevel\":\"2\",\"gameBalance\":\"100\","
            + "\"partyName\":\"p\",\"roleCreateTime\":\"1700000000\",\"goodsId\":\"g1\",\"orderId\":\"cp-1\","
            + "\"goodsName\":\"gems\",\"goodsDesc\":\"60 gems\",\"amount\":\"6\",\"price\":6,\"count\":2}";
    /**
     * A role as Unity sends it; createRole is the text True, and friendlist is empty but present.
     */
    static final String role = "{\"serverID\":\"1\",\"serverName\":\"s1\",\"gameRoleName\":\"hero\","
            + "\"gameRoleID\":\"r1\",\"gameBalance\":\"100\",\"vipLevel\":\"2\",\"gameUserLevel\":\"10\","
            + "\"partyName\":\"p\",\"roleCreateTime\":\"1700000000\",\"partyId\":\"7\",\"gameRoleGender\":\"f\","
            + "\"gameRolePower\":\"900\",\"partyRoleId\":\"1\",\"partyRoleName\":\"lead\",\"professionId\":\"3\","
            + "\"profession\":\"mage\",\"friendlist\":\"\",\"createRole\":\"True\"}";

    SYActivity activity;

    @Before
    public void enter() {
        activity = SYActivityTest.start();
        // Set before consent so that any later read of the device id, by GetDeviceId or by the
        // guest login, gives device-1.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        tap(BUTTON_POSITIVE);
        // Logout clears any signed-in user, so each test's first Login is a fresh sign-in, not a
        // switch; clearing the log then drops the entry and logout messages.
        activity.Logout();
        ShadowLog.clear();
    }

    @Test
    public void loginSendsTheUserThenChecksRealNameAndCancelFails() {
        activity.Login();
        tap(BUTTON_POSITIVE);
        List<String> unity = logs("Unity");
        assertEquals(1, unity.size());
        // Pattern.quote keeps the JSON's braces and quotes literal; only the token is matched
        // loosely, as 36 hex digits and dashes, because the guest token is a random UUID.
        assertTrue(unity.get(0).matches(Pattern.quote(platform + "\"login_callback\",\"cmd\":\"105\","
                + "\"sdk\":\"quicksdk\",\"uuid\":\"\",\"userid\":\"device-1\",\"username\":\"guest\","
                + "\"channelid\":\"unknown\",\"usertoken\":\"") + "[0-9a-f-]{36}\"}"));
        assertTrue(logs("QuickSDK").contains("verifyRealName onSuccess"));

        ShadowLog.clear();
        activity.Login();
        tap(BUTTON_NEGATIVE);
        assertEquals(List.of(platform + "\"login_lose_loding\"}"), logs("Unity"));
    }

    @Test
    public void signingInAgainSwitchesAccountLogoutFirst() {
        activity.Login();
        tap(BUTTON_POSITIVE);
        ShadowLog.clear();
        // A second sign-in while signed in is a switch, which must reach Unity as logout_success
        // followed by a new login_callback.
        activity.Login();
        tap(BUTTON_POSITIVE);
        List<String> unity = logs("Unity");
        assertEquals(platform + "\"logout_success\"}", unity.get(0));
        assertTrue(unity.get(1).contains("\"login_callback\""));
    }

    @Test
    public void logoutTellsUnity() {
        activity.Logout();
        assertEquals(List.of(platform + "\"logout_success\"}"), logs("Unity"));
    }

    @Test
    public void payHandsTheOrderToTheSdkAndMissingKeysThrow() throws Exception {
        activity.Pay(order);
        String received = logs("SdkStandIn").get(0);
        // The order fields appear as key=value in the logged map; amount=6.0 shows that the string
        // amount was parsed to a double.
        assertTrue(received, received.contains("cpOrderID=cp-1") && received.contains("count=2")
                && received.contains("amount=6.0") && received.contains("gameRoleID=r1"));
        // Payment answers every order with onFailed, which SYActivity must log as SDK pay failed.
        assertTrue(logs("QuickSDK").contains("SDK pay failed"));

        ShadowLog.clear();
        JSONObject partial = new JSONObject(order);
        partial.remove("count");
        // A missing count must throw JSONException before anything reaches Payment, so nothing is
        // logged under SdkStandIn.
        assertThrows(JSONException.class, () -> activity.Pay(partial.toString()));
        assertTrue(logs("SdkStandIn").isEmpty());
    }

    @Test
    public void roleInfoReachesTheSdkAndOnlyTrueOrTrueCapitalisedCreates() throws Exception {
        activity.SubmitRoleInfo(role);
        // TRUE in capitals must not count as a created role.
        activity.SubmitRoleInfo(role.replace("\"True\"", "\"TRUE\""));
        List<String> received = logs("SdkStandIn");
        assertTrue(received.get(0), received.get(0).contains("gameRoleID=r1") && received.get(0).endsWith("created true"));
        assertTrue(received.get(1).endsWith("created false"));
        // Renaming the friendlist key must throw, so an absent key is not defaulted.
        assertThrows(JSONException.class, () -> activity.SubmitRoleInfo(role.replace("\"friendlist\"", "\"x\"")));
    }

    @Test
    public void deviceAndChannelIds() {
        assertEquals("device-1", activity.GetDeviceId());
        assertEquals("unknown", activity.getChannelId());
    }

    @Test
    public void commonInterfaceAnswers() throws Exception {
        assertEquals("isinit", activity.CommonInterface("get_init_state"));
        assertEquals("", activity.CommonInterface("permissionTip_click_on_btn"));
        assertEquals("bt01", activity.CommonInterface("{\"send_type\":\"get_vestid\"}"));
        assertEquals("", activity.CommonInterface("{\"send_type\":\"other\"}"));
        // Text that is neither a plain command nor JSON with send_type must throw JSONException.
        assertThrows(JSONException.class, () -> activity.CommonInterface("unknown_command"));
    }

    @Test
    public void permissionTipsOpenSettingsAndTellUnity() throws Exception {
        activity.CommonInterface("permissionAgainTip_click_on_btn");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The settings screen is expected with request code 0x116 and this app's package URI.
        assertEquals(0x116, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:com.ZalneRix.msproject2", started.intent.getDataString());
        activity.showPermissionsAgainDialog();
        List<String> unity = logs("Unity");
        assertTrue(unity.get(0).contains("\"ui_type\":\"permissionTip\""));
        assertTrue(unity.get(1).contains("\"ui_type\":\"permissionAgainTip\""));
    }

    @Test
    public void exitGameAndCancelledTipFinish() throws Exception {
        activity.CommonInterface("{\"send_type\":\"android_exitgame\"}");
        assertTrue(logs("QuickSDK").contains("SDK exit success"));
        assertTrue(activity.isFinishing());
        SYActivity other = SYActivityTest.start();
        // A fresh activity that has not had consent still finishes on the cancel button of the
        // permission tip.
        other.CommonInterface("permissionAgainTip_click_cancel_btn");
        assertTrue(other.isFinishing());
    }
}
