/*
 * Describes one banner carousel item with an optional heading: ShowType tells the client which
 * layout to use, Head holds the title, and bannerInfos holds the ActivityInfo entries. Under
 * NON_NULL, ShowType is always written, and its default of 0 is HEAD_SHOW_TYPE rather than
 * BANNER_SHOW_TYPE, so callers must set it; Head and bannerInfos are dropped while null.
 */
package com.ixterix.plus.Entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;

import java.util.List;

/**
 * 轮播推荐+但标题
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RecomBannerDataInfo extends ResultData {
    private int ShowType;
    private String Head;
    private List<ActivityInfo> bannerInfos;

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public String getHead() {
        return Head;
    }

    public void setHead(String head) {
        Head = head;
    }

    public List<ActivityInfo> getBannerInfos() {
        return bannerInfos;
    }

    public void setBannerInfos(List<ActivityInfo> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }
}
