package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.global.Constant;

/**
 * The door platform; its calls carry the door token as accessToken.
 */
public class ApiManager1 {

    private static DoorService service;

    public static DoorService getService() {
        if (service == null) service = ApiManager.create(Constant.DOOR_URL, DoorService.class);
        return service;
    }
}
