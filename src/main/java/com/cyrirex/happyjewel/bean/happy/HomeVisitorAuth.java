/*
 * Holds the two password strings that are returned together, with no derived behavior.
 */
package com.cyrirex.happyjewel.bean.happy;

public class HomeVisitorAuth {
    public String QRCodePwd; // 二维码密码(需自己生成二维码，对应的是一体式门锁密码)
    public String numPwd; // 固定密码(对应的是一体式门锁密码，设备端密码）
}
