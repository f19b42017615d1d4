/*
 * One rental listing; every field, the rent included, is text.
 */
package com.cyrirex.happyjewel.bean.happy;

public class RentItem {
    public String title;
    public String community;
    public String rent;
    public String contactPhone;
}
