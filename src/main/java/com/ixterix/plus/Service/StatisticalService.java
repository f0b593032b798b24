package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.SVGAInfo;

public interface StatisticalService {
    /**
     * 统计在线
     *
     * @param userId
     * @param account
     * @param teamId
     * @param AppName
     * @param version
     * @return
     */
    public ResultInfo StatisticalOnline(long userId, String account,long teamId, String AppName, long version);

    /**
     * 添加在线时间
     *
     * @param type    0：在线时间  1：学习在线 2：经验在线
     * @param userId
     * @param account
     * @param AppName
     * @param version
     * @param exp
     * @return
     */
    public ResultInfo StatisticalOnlineExpAndStudy(int type,long userId, String account,long tutorialId, String AppName, long version,int exp);


    public ResultInfo<SVGAInfo>LoadDoDayStudyRankInfo(long userId, String account);


}
