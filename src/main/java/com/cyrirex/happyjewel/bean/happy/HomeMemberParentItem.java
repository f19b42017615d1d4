/*
 * Page of HomeMemberVerifyItem entries, with current page, size, totals and page count.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class HomeMemberParentItem {
    public int currPage;
    public int pageSize;
    public int totalCount;
    public int searchCount;
    public int totalPage;
    public List<HomeMemberVerifyItem> list;
}
