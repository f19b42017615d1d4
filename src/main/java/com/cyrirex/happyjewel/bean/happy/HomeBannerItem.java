/*
 * Banner entry for the XBanner library: getXBannerUrl returns imageUrl, while jumpUrl is kept as a
 * separate field.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class HomeBannerItem extends SimpleBannerInfo {
    @Override
    public Object getXBannerUrl() {
        return imageUrl;
    }

    public String imageUrl;
    public String jumpUrl;
}
