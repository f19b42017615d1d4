package com.cyrirex.happyjewel.bean;

import java.io.Serializable;

/**
 * A third-party account's profile, handed on to FastLoginActivity when it is not yet bound.
 */
public class BindLogin implements Serializable {
    public String unionid;
    public String nickname;
    public String sex;
    public String avatar;
}
