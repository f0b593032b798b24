package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.team.TeamInfo;

import java.util.List;

/**
 * 社团dao层
 */
@MyBatisRepository
public interface TeamDao {
    /**
     * 获取所有社团数据
     *
     * @return List<TeamInfo>
     */
    List<TeamInfo> LoadAllTeamInfo();

    /**
     * 根据id获取社团数据
     *
     * @param id
     * @return TeamInfo
     */
    TeamInfo LoadIdTeamInfo(long id);
}
