/*
 * Serializable holder for a card number, an int status, a device serial and an operating code.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.io.Serializable;

public class HomeManageCardItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cardNo;
    public int status;
    public String devSn;
    public int operating;
}
