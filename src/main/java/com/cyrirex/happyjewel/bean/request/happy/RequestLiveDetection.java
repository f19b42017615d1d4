package com.cyrirex.happyjewel.bean.request.happy;

/**
 * The person's data and the recorded video, checked by liveDetection and then sent to
 * auth_register.
 */
public class RequestLiveDetection {
    public String complexity;
    public String name;
    public String userCode;
    public String address;
    public String motions;
    public String fileUrl;
    public String accessToken;
}
