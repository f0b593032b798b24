/*
 * Contract for recording a user's collect action on a tutorial and paging through that user's
 * collected tutorials.
 */
package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.TutorialCollectInfo;

import java.util.List;

public interface CollectService {
    public ResultInfo<Boolean> TutorialCollectId(long userId, long tutorialId, int type);

    public ResultInfo<List<TutorialCollectInfo>> LoadTutorialCollect(int pageIndex, long userId, int count);
   

}
