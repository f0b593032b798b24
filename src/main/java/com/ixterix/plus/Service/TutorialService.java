package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.HomeTabInfo;
import com.ixterix.plus.Entity.TutorialResultInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;

import java.util.List;

/**
 * Contract behind tutorial and activity browsing: the home tab and home feed, selected lists,
 * listings by assortment or subject, keyword search, lookups by id, and show counters.
 */
public interface TutorialService {
    ResultInfo<HomeTabInfo> LoadHomeTabData();
    ResultInfo<List<ResultData>> LoadSeliteTutorialData(int pageIndex);
    /**
     * Overload that adds a count argument to the selected-tutorial page query.
     */
    ResultInfo<List<ResultData>> LoadSeliteTutorialData(int pageIndex,int count);


    ResultInfo<List<TutorialInfo>> LoadAssortmentTutorialData(long AssortmentId, long userId, int pageIndex);
    ResultInfo UpdateActivityShowCount(long activityId,String ClientIP,long width);
    /**
     * Both show counters take the client IP and a width, but only the tutorial counter returns a
     * typed TutorialResultInfo.
     */
    ResultInfo<TutorialResultInfo> UpdateTutorialShowCount(long tutorialId,String ClientIP,long width);
    ResultInfo<DetailsActivityInfo>LoadActivityIdData(long activityId);
    ResultInfo<DetailsTutorialInfo>LoadTutorialIdData(long tutorialId);
    ResultInfo<List<TutorialInfo>>SearchTutorial(String keyword,int pageIndex);
     /**
      * isOriginal is an int rather than a boolean, so callers pass a numeric code.
      */
     ResultInfo<List<TutorialInfo>>LoadTutorialData(int pageIndex,long subjectId,int isOriginal);
     ResultInfo<List<ResultData>>Test();
     ResultInfo<List<ResultData>>LoadHomeData(int pageIndex);


}
