/*
 * Describes a home page recommendation block, which can carry a single tutorial, lists of
 * activities, tutorials, further tutorials and assortments, plus section navigation; the client
 * picks the layout from ShowType. Every field except ShowType and Head starts null, and NON_NULL
 * serialization omits whatever stays null, so a caller fills only the parts its layout needs.
 */
package com.ixterix.plus.Entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.bsae.AssortmentInfo;
import com.ixterix.plus.Entity.bsae.HomeEnavigation;
import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;

import java.util.List;

/**
 * 首页推荐
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class RecomHomeDataInfo extends ResultData {
    /**
     * Defaults to FINE_QUALITY_SHOW_DATA (2), so an object built without setShowType is laid out
     * as that block; set BANNER_SHOW_TYPE, HOME_NAVIGATION or another code for other blocks.
     */
    private int ShowType = BaseConifg.ShowType.FINE_QUALITY_SHOW_DATA;
    private String Head = BaseConifg.ShowHead.SHOW_HEAD;
    private TutorialInfo tutorialInfo;
    private List<ActivityInfo> activityInfos;
    private List<TutorialInfo> tutorialInfos;
    /**
     * Kept apart from tutorialInfos so two separate tutorial lists can travel in one response.
     */
    private List<TutorialInfo> NewtutorialInfos;

    private List<AssortmentInfo> assortmentInfos;
    private HomeEnavigation homeEnavigation;

    public HomeEnavigation getHomeEnavigation() {
        return homeEnavigation;
    }

    public void setHomeEnavigation(HomeEnavigation homeEnavigation) {
        this.homeEnavigation = homeEnavigation;
    }

    public List<AssortmentInfo> getAssortmentInfos() {
        return assortmentInfos;
    }

    public void setAssortmentInfos(List<AssortmentInfo> assortmentInfos) {
        this.assortmentInfos = assortmentInfos;
    }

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

    public TutorialInfo getTutorialInfo() {
        return tutorialInfo;
    }

    public void setTutorialInfo(TutorialInfo tutorialInfo) {
        this.tutorialInfo = tutorialInfo;
    }

    public List<ActivityInfo> getActivityInfos() {
        return activityInfos;
    }

    public void setActivityInfos(List<ActivityInfo> activityInfos) {
        this.activityInfos = activityInfos;
    }

    public List<TutorialInfo> getTutorialInfos() {
        return tutorialInfos;
    }

    public void setTutorialInfos(List<TutorialInfo> tutorialInfos) {
        this.tutorialInfos = tutorialInfos;
    }

    public List<TutorialInfo> getNewtutorialInfos() {
        return NewtutorialInfos;
    }

    public void setNewtutorialInfos(List<TutorialInfo> newtutorialInfos) {
        NewtutorialInfos = newtutorialInfos;
    }

}
