package com.cyrirex.happyjewel.global;

/**
 * Where the backends live. One setting, the system property "happyjewel.server", points them all
 * at a host; it defaults to the stand-in server on this machine.
 */
public class Constant {
    public static final String SERVER = System.getProperty("happyjewel.server", "http://127.0.0.1:8080/");

    /** The app's API: getService() and getService1(). */
    public static final String BASE_URL = SERVER + "app/";
    public static final String BASE_URL1 = SERVER + "api/";
    /** The door platform. */
    public static final String DOOR_URL = SERVER + "door/";

    public static final String H5_SERVICE = SERVER + "h5/service.html";
    public static final String H5_PRIVACY = SERVER + "h5/privacy.html";
}
