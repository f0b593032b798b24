/*
 * Contract for user login, listing teams, joining a team, loading a user by id and logging out.
 */
package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.team.TeamInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;

import java.util.List;

public interface UserService {
    public ResultInfo<IUserInfo> UserLogin(IUserInfo userInfo);

    /**
     * 加载所有小组
     *
     * @return
     */
    public ResultInfo<List<TeamInfo>> LoadAllTeamInfo();

    /**
     * 用户添加小组
     *
     * @param userId
     * @param teamId
     * @return
     */
    public ResultInfo<IUserInfo> UserAddTeam(long userId, long teamId);
    public ResultInfo<IUserInfo> LoadUserInfo(long userId);
    /**
     * Logout needs the token string together with the user id.
     */
    public ResultInfo OutLogin(long userId, String Token);
}
