/*
 * Uses BaseResult without a type argument and adds a token string plus two boolean flags.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.cyrirex.happyjewel.http.BaseResult;

public class LoginBean extends BaseResult {
    public boolean isVerified; // 是否实名认证 true：已实名认证，前往首页，false：未实名认证，前往实名认证页面
    public String token; // 身份令牌
    public boolean registered; // 是否注册过：true：已注册，false：未注册
}
