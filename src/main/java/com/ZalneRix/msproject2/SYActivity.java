/*
 * Unity activity whose public methods give the game login, logout, payment, role reporting, device
 * and channel IDs, and a string-keyed CommonInterface. On creation it forwards onCreate to the SDK
 * and shows the SDK privacy prompt. Agreeing sets privacyAgreed and calls enterGame, which stores
 * a flag, tells Unity's Canvas to start, sets state to "isinit" and initialises QuickSDK and
 * BuglySDK. Each lifecycle callback is forwarded to QuickSDK after the superclass runs. A
 * permission result also enters the game, but only after consent and while state is still
 * "notinit".
 */
package com.ZalneRix.msproject2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Sdk;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SYActivity extends UnityPlayerActivity{
    /**
     * Returned to the game by CommonInterface("get_init_state"). enterGame changes it to "isinit",
     * and the permission handler reads it so it does not call enterGame a second time.
     */
    String state="notinit";
    /**
     * Key written with the value "1" through DataUtils.put in enterGame.
     */
    String enter_game_data_key="enter_game_data_key";
    /** Set when the player agrees to the privacy terms. */
    boolean privacyAgreed=false;

    /**
     * InitOnCreate, Init and getIsInitMainSdk return true without doing anything; SDK setup
     * happens in enterGame.
     */
    public boolean InitOnCreate(String param){
        return true;
    }

    public boolean Init(String param){
        return true;
    }

    public void Login() {
        QuickSDK.login(this);
    }

    public void Logout(){
        QuickSDK.logout(this);
    }

    public void PlayAd(String param){

    }

    /**
     * Malformed or incomplete order JSON throws JSONException back to the caller, and then no
     * payment starts.
     */
    public void Pay(String param) throws JSONException {
        QuickSDK.pay(this, param);
    }

    public boolean getIsInitMainSdk(String param){
        return true;
    }

    public String GetDeviceId(){
        return QuickSDK.getDeviceId(this);
    }

    public String getChannelId(){
        return QuickSDK.getChannelId();
    }

    public void SubmitRoleInfo(String param) throws JSONException {
        QuickSDK.submitRoleInfo(this, param);
    }

    public String getSmDeviceId(){
        return "";
    }

    public String getObbPath(){
        return "";
    }

    public String getSystemModel(){
        return "::::";
    }

    public void common_analytics(String param) throws JSONException {

    }

    /**
     * Plain-text commands are matched before parsing, because they are not JSON and new JSONObject
     * would throw on them. Any other argument must be JSON with a send_type key, or JSONException
     * is thrown. Unknown send_type values return an empty string.
     */
    public String CommonInterface(String param) throws JSONException {
        if(param.equals("permissionTip_click_on_btn")){
            return "";
        }else if(param.equals("permissionAgainTip_click_on_btn")){
            // 跳转到系统设置中的应用详情页面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            Uri uri = Uri.fromParts("package", getPackageName(), null);

            intent.setData(uri);

            // The result for this request code comes back through onActivityResult, which forwards
            // it to the SDK.
            startActivityForResult(intent,0x116);

            // Shows the permissionTip panel in Unity; its button sends permissionTip_click_on_btn
            // back here, which just returns an empty string.
            showPermissionsDialog();

            return "";
        }else if(param.equals("permissionAgainTip_click_cancel_btn")){
            // Cancel on the second permission tip closes this activity.
            finish();
            return "";
        }else if(param.equals("get_init_state")){
            return state;
        }
        JSONObject jsonObject=new JSONObject(param);
        String send_type=jsonObject.getString("send_type");
        if(send_type.equals("android_exitgame")){
            exitGame();
            return "";
        }else if(send_type.equals("get_vestid")){
            return QuickSDK.getVestId();
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickSDK.onCreate(this);
        // A declined prompt is only logged; enterGame is not called then.
        Sdk.getInstance().showPrivace(this, new BaseCallBack() {
            @Override
            public void onSuccess(Object... objects) {
                Log.i("DCSDK", "showPrivace success");
                privacyAgreed=true;
                enterGame();
            }

            @Override
            public void onFailed(Object... objects) {
                Log.i("DCSDK", "showPrivace failed");
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
        QuickSDK.onStart(this);
    }
    @Override
    protected void  onRestart() {
        super.onRestart();
        QuickSDK.onRestart(this);
    }
    @Override
    protected void  onPause() {
        super.onPause();
        QuickSDK.onPause(this);
    }
    @Override
    protected void  onResume() {
        super.onResume();
        QuickSDK.onResume(this);
    }
    @Override
    protected void onStop() {
        super.onStop();
        QuickSDK.onStop(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickSDK.onDestroy(this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuickSDK.onNewIntent(intent);
    }
    @Override
    protected  void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QuickSDK.onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for(int i=0; i<grantResults.length; i++){
            Log.i("DCSDK", "grantResult[]" + grantResults[i]);
        }
        // The grant results are only logged. The game is entered here only after privacy consent,
        // and only if it has not been entered yet.
        if(privacyAgreed && state.equals("notinit")){
            enterGame();
        }
    }

    public void showPermissionsDialog(){
        // The ok_json value is the command string Unity sends back to CommonInterface when the
        // button is pressed.
        UnityPlayer.UnitySendMessage("launcher_panel", "local_platform_msg", "{\"send_type\":\"launcher_ui\",\"ui_type\":\"permissionTip\",\"ok_json\":\"permissionTip_click_on_btn\" }");
    }

    public void showPermissionsAgainDialog(){
        // Both command strings match CommonInterface branches: ok opens this app's system settings
        // page, cancel finishes the activity.
        UnityPlayer.UnitySendMessage("launcher_panel", "local_platform_msg", "{\"send_type\":\"launcher_ui\",\"ui_type\":\"permissionAgainTip\",\"ok_json\":\"permissionAgainTip_click_on_btn\",\"cancel_json\":\"permissionAgainTip_click_cancel_btn\"}");
    }

    public void enterGame(){
        // state becomes "isinit" in this method, which stops onRequestPermissionsResult from
        // calling it again.
        DataUtils.put(this, enter_game_data_key, "1");
        UnityPlayer.UnitySendMessage("Canvas", "Start_Play", "{\"send_type\":\"init_launcher\"}");
        state="isinit";
        QuickSDK.init(this);
        // QuickSDK.init registers its notifiers here, so login or pay results before this point
        // have no listener.
        BuglySDK.Init(this);
    }

    public void exitGame(){
        QuickSDK.exitGame(this);
    }

}
