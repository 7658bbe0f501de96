/*
 * Connects the Android host with a Unity game in both directions through static state. The private
 * static methods forward each game-side event to the single UnityGameProtocol stored by
 * setProtocol, some reshaping their arguments, such as two ints into one string. The public
 * methods go the other way, sending a named message with a string argument to the Unity object
 * named by CLASS_NAME. setProtocol must run before any forwarding method, because protocol starts
 * null and each forward dereferences it.
 */
package com.zenbevio.mynativeapp;

import com.unity3d.player.UnityPlayer;

public class SharedClass {
    /**
     * Static, so each setProtocol call replaces the earlier handler for every caller in the
     * process.
     */
    private static UnityGameProtocol protocol;

    public static void setProtocol(UnityGameProtocol protocol) {
        SharedClass.protocol = protocol;
    }

    private static void actionExitShop(){
        protocol.actionExitShop();
    }

    private static void actionStartShop(){
        protocol.actionStartShop();
    }

    private static void showComingSoon(){
        protocol.showComingSoon();
    }

    private static void actionExitGame(){
        protocol.actionExitGame();
    }

    private static void gameReady(){
        protocol.gameReady();
    }
    private static void clickLevel(int lv){
        protocol.clickLevel(lv);
    }
    private static void buyIAP(String productId){
        protocol.onBuyIAP(productId);
    }
    private static void watchRewardAd(){
        protocol.watchRewardAds();
    }

    private static void onShowPopupRevive() {
        protocol.onShowPopupRevive();
    }

    private static void onClickRevive() {
        protocol.onClickRevive();
    }

    private static void onClickNoThank() {
        protocol.onClickNoThank();
    }

    /**
     * Maps a premium click onto showSub; the names differ, so searching for one will not find the
     * other.
     */
    private static void onclickPremium(){
        protocol.showSub();
    }

    /**
     * Packs both values into one comma-separated string, so stage 3 with score 120 arrives as
     * "3,120" and the receiver must split it.
     */
    private static void resultGame(int stage, int score){
        protocol.resultGame(stage +"," + score);
    }

    private static void getPremium(){
        protocol.getPremium();
    }

    private static void logEvent(String eventName){
        protocol.logEvent(eventName);
    }

    /**
     * Implemented by the host to receive game events. Each method matches one private forwarding
     * method above, in some cases under a different name, such as watchRewardAds for watchRewardAd
     * and onBuyIAP for buyIAP.
     */
    public interface UnityGameProtocol{
        void showSub();

        void actionExitShop();
        void actionStartShop();
        void actionExitGame();
        void showComingSoon();

        void gameReady();
        void resultGame(String result);
        void getPremium();
        void logEvent(String eventName);

        void clickLevel(int level);
        void onShowPopupRevive();
        void onClickNoThank();
        void onClickRevive();

        void onBuyIAP(String productId);
        void watchRewardAds();
    }

    /**
     * Name of the Unity game object that receives every message sent by the public methods below.
     */
    private static final String CLASS_NAME = "VeltaNex";

    /**
     * Sends clickScreen. Messages with no data pass an empty string, because UnitySendMessage
     * always takes a string argument.
     */
    public static void touchGame(){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "clickScreen","");
    }

    public static void resetLevel(){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "resetLevel","");
    }

    public static void restartGame(){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "restartGame","");
    }

    public static void nextLevel(){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "nextLevel","");
    }
    /**
     * The boolean is concatenated into the text "true" or "false", the only form the receiver
     * gets.
     */
    public static void onWatchReward(boolean isReward){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "onWatchReward",isReward + "");
    }
    public static void resultBuyIAP(boolean isSuccess){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "resultBuyIAP",isSuccess + "");
    }
    /**
     * The level travels as its decimal text, so level 5 is sent as "5".
     */
    public static void initGame(int level){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "initGame",level + "");
    }
    /**
     * Sends an initShop message rather than one named showShop, with isReady as "true" or "false".
     */
    public static void showShop(boolean isReady){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "initShop",isReady + "");
    }

    /**
     * The JSON string is passed unchanged as the message body, so it must already be in the format
     * the game expects.
     */
    public static void initData(String json){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "initData",json);
    }

    public static void initGameLevelData(String json){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "initGameLevelData",json);
    }

    public static void closeTutorial(){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "closeTutorial","");
    }

    public static void setPurchase(boolean purchase){
        UnityPlayer.UnitySendMessage(CLASS_NAME, "setPurchase",purchase + "");
    }

    public static void stopGame() {
        UnityPlayer.UnitySendMessage(CLASS_NAME, "stopGame","");
    }

    public static void refreshShop() {
        UnityPlayer.UnitySendMessage(CLASS_NAME, "refreshShop","");
    }

    public static void showBackground(boolean show) {
        UnityPlayer.UnitySendMessage(CLASS_NAME, "showBackground",show + "");
    }
}
