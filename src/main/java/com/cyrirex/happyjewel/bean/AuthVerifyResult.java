package com.cyrirex.happyjewel.bean;

import com.cyrirex.happyjewel.http.Result;

/**
 * Answer about an ID number: showConfirm asks the user to confirm showMsg before recording.
 */
public class AuthVerifyResult extends Result {
    public boolean showConfirm;
    public String showMsg;
}
