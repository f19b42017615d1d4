/*
 * Same paging counters as HomeManageParentItem, but the list holds HomeVisitorAddrsItem entries
 * instead.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class HomeManageParentItem2 {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int searchCount;
    public int totalPage;
    public List<HomeVisitorAddrsItem> list;
}
