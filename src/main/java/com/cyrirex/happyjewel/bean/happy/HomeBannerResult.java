/*
 * Groups two lists of banner items, one for each page field.
 */
package com.cyrirex.happyjewel.bean.happy;

import java.util.List;

public class HomeBannerResult {
    public List<HomeBannerItem> shopPage;
    public List<HomeBannerItem> govPage;
}
