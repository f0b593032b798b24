/*
 * Contract for the study-time leaderboards: daily totals for the top Num entries, and overall
 * totals returned as user records.
 */
package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.study.StudyTimeRankInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;

import java.util.List;

public interface StudyTimeRankService {
    /**
     * 加载前Num名的学习总时长
     *
     * @param Num
     * @return
     */
    public ResultInfo<List<StudyTimeRankInfo>> LoadDayStudyTimeRank(int Num);
    /**
     * 加载学习总时长学徒
     * @param Num
     * @return
     */
    public ResultInfo<List<UserInfo>>LoadStudtTimeRank(int Num);


}
