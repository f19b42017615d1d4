/*
 * Serializable id, name and city triple; the fixed serialVersionUID keeps stored copies loadable.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.io.Serializable;

public class DoorLockCommunityItem implements Serializable {

    private static final long serialVersionUID = 1L;
    public int id;
    public String name;
    public String cityName;
}
