package com.cyrirex.happyjewel.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The door platform takes the phone as Base64 of its text.
 */
public class Base64Util {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
