/*
 * Reads and writes session values in the private "happyjewel" SharedPreferences through App's
 * instance, so App.onCreate must have run first. A key never set reads as "" for strings and false
 * for booleans. setUserInfo stores a whole third-party session in one call.
 */
package com.cyrirex.happyjewel.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrirex.happyjewel.App;
import com.cyrirex.happyjewel.bean.net.UserInfo;

/**
 * The user's session, kept in SharedPreferences so that a login survives a restart.
 */
public class GlobalParam {

    /**
     * This is looked up on every call. Android keeps one SharedPreferences instance per file name,
     * so the lookups share the same data.
     */
    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("happyjewel", Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        // A missing key gives "", not null. Before any login, getUserToken therefore returns "",
        // and ApiManager sends that as the token header.
        return sp().getString(key, "");
    }

    private static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    private static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getUserToken() {
        return getString("userToken");
    }

    public static void setUserToken(String token) {
        putString("userToken", token);
    }

    public static String getDoorToken() {
        return getString("doorToken");
    }

    public static void setDoorToken(String token) {
        putString("doorToken", token);
    }

    public static String getUserPhone() {
        return getString("userPhone");
    }

    public static void setUserPhone(String phone) {
        putString("userPhone", phone);
    }

    public static String getUserRealName() {
        return getString("userRealName");
    }

    public static void setUserRealName(String name) {
        putString("userRealName", name);
    }

    public static String getUserIdCard() {
        return getString("userIdCard");
    }

    public static void setUserIdCard(String idCard) {
        putString("userIdCard", idCard);
    }

    /** The door last opened by phone: "devSn,devMac,eKey,devType". */
    public static void setLockLibDevModel(String model) {
        putString("lockLibDevModel", model);
    }

    public static boolean getLoginFinish() {
        return getBoolean("loginFinish");
    }

    public static void setLoginFinish(boolean loginFinish) {
        putBoolean("loginFinish", loginFinish);
    }

    public static void setUserLogin(boolean login) {
        putBoolean("userLogin", login);
    }

    public static void setTouristLogin(boolean tourist) {
        putBoolean("touristLogin", tourist);
    }

    public static void setUserAuth(boolean auth) {
        putBoolean("userAuth", auth);
    }

    /** A third-party login: keeps the session the server answered for the bound account. */
    public static void setUserInfo(UserInfo userInfo) {
        // Each setter makes its own edit and apply, so this writes eight times. Putting a null
        // string removes the key, so a null field from the server reads back as "".
        setUserToken(userInfo.token);
        setDoorToken(userInfo.accessToken);
        setUserPhone(userInfo.phoneNumber);
        setUserRealName(userInfo.realName);
        setUserIdCard(userInfo.idCard);
        // Marks a full login that is not a tourist login; the auth flag follows the server's
        // isVerified.
        setUserLogin(true);
        setTouristLogin(false);
        setUserAuth(userInfo.isVerified);
    }
}
