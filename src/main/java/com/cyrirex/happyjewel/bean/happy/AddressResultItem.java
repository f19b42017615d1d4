/*
 * Tree node: each item holds id, name, parentId and level, and nests child items of the same type.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class AddressResultItem {
    public int areaId;
    public String areaName;
    public int parentId;
    public int level;
    public List<AddressResultItem> children;
}
