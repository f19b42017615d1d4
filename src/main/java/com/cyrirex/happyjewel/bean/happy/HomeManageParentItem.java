/*
 * One page of HomeManageItem results, with current page, page size, totals and page count.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class HomeManageParentItem {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int searchCount;
    public int totalPage;
    public List<HomeManageItem> list;
}
