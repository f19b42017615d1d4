package com.cyrirex.happyjewel.bean;

import com.cyrirex.happyjewel.http.Result;

/**
 * Answer of a finished real-name verification.
 */
public class AuthVerify extends Result {
    public String token;
}
