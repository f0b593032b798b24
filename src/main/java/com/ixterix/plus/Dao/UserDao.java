package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.LevelInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserPowerInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 用户dao
 */
@MyBatisRepository
public interface UserDao {
    /**
     * 根据openid获取用户数据
     * @param openid
     * @return
     */
    public IUserInfo LoadUserOpenId(String openid);

    /**
     * 根据用户id获取用户数据
     * @param userid
     * @return
     */
    public IUserInfo LoadUserId(long userid);

    /**
     * 添加用户数据
     * @param userInfo
     * @return
     */
    public int addUser(IUserInfo userInfo);

    /**
     * 用户添加社团
     * @param teamid
     * @param userid
     * @return
     */
    public int UserAddTeam(@Param("teamid") long teamid, @Param("userid") long userid);

    /**
     * 获取用户社团id
     * @param userid
     * @return
     */
    public int LoadUserTeam(long userid);

    /**
     * 添加经验和总学习时间
     * @param exp
     * @param user_studytime
     * @param userid
     * @return
     */
    public int UserAddExpAndStudy(@Param("user_exp") long exp, @Param("user_studytime") long user_studytime, @Param("userid") long userid);

    /**
     * 更新用户最后学习id和最后学习点
     * @param user_st_id
     * @param user_sl_pos
     * @param userid
     * @return
     */
    public int UpdateUserStudyId(@Param("user_st_id") long user_st_id, @Param("user_sl_pos") int user_sl_pos, @Param("userid") long userid);

    /**
     * 根据经验值获取level数据信息
     * @param exp
     * @param levelType 查询方式
     * @return
     */
    public LevelInfo LoadExpLevelInfo(@Param("exp")long exp,@Param("level") int levelType);

    /**
     * 获取所有等级数据
     */
    List<LevelInfo> LoadAllLevelInfo();

    /**
     * 更新等级
     * @param level
     * @param userid
     * @return
     */
    int UpdateUserLevel(@Param("level")int level, @Param("userid")long userid);

    /**
     * 获取下一等级经验信息
     * @param level
     * @return
     */
    public LevelInfo LoadNextExpLevelInfo(int level);

    /**
     * 根据学习时长排名获取排行数据
     * @return
     */
    public List<UserInfo> LoadStudtTimeRank();

    /**
     * 获取用户学习时长排名数据
     * @param userid
     * @return
     */
    public IUserInfo LoadUserIdRank(long userid);

    /**
     * 添加用户权限数据
     * @param userPowerInfo
     * @return
     */
    public int addUsePower(UserPowerInfo userPowerInfo);

    /**
     * 获取所有普通用户数据
     * @return
     */
    public List<IUserInfo> LoadAllUser();

    /**
     * 删除用户权限
     * @param userid
     * @return
     */
    public int DelAllUserPower(long userid);

    /**
     * 修改用户数据
     * @param userInfo
     * @return
     */
    public int ModUser(IUserInfo userInfo);
}
