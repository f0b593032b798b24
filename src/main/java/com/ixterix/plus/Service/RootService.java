package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.Log;
import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.QrCode;
import com.ixterix.plus.Entity.bsae.userinfo.QrCodeResult;

import java.util.List;

public interface RootService {
    /**
     * 获取登录二维码
     *
     * @return
     */
    public ResultInfo<QrCode> getQrCode();

    /**
     * 设置小程序用户信息
     *
     * @param code
     * @param UserId
     * @param uuid
     * @return
     */
    public ResultInfo setUser(String code, long UserId, String uuid);

    /**
     * 获取登录结果
     *
     * @param uuid
     * @return
     */
    public ResultInfo<QrCodeResult> getResponse(String uuid);

    /**
     * 加载课程信息
     *
     * @param userId
     * @param pageIndex
     * @param search
     * @return
     */
    public ResultInfo<List<TutorialInfo>> LoadTutorial(long userId, int pageIndex, String search, boolean isReview);

    /**
     * 加载所有用户
     *
     * @param pageIndex
     * @return
     */
    public ResultInfo<List<IUserInfo>> LoadUserList(int pageIndex, String account, boolean count);

    /**
     * 加载活动信息
     *
     * @param pageIndex
     * @return
     */
    public ResultInfo<List<ActivityInfo>> LoadActivity(int pageIndex);

    /**
     * 修改教程的显示状态
     *
     * @param show
     * @param tutorialId
     * @return
     */
    public ResultInfo ModTutorialShowState(int show, long tutorialId);

    /**
     * 修改活动显示状态
     *
     * @param show
     * @param activityId
     * @return
     */
    public ResultInfo ModActivityShowState(int show, long activityId);

    /**
     * 添加教程信息
     *
     * @param tutorialInfo
     * @param userId
     * @return
     */
    ResultInfo addTutorial(DetailsTutorialInfo tutorialInfo, long userId);

    String FixStudyData(String data);

    /**
     * 加载所有的小组信息
     *
     * @return
     */
    public ResultInfo LoadAllTeam();

    /**
     * 加载所有 的头衔
     *
     * @return
     */
    public ResultInfo LoadAllTitle();

    /**
     * 加载所有用户权限
     *
     * @return
     */
    public ResultInfo LoadAllPowerInfo();

    /**
     * 加载用户信息
     *
     * @param userId
     * @return
     */
    public ResultInfo LoadUserInfo(long userId);

    /**
     * 修改课程信息
     *
     * @param tutorialInfo
     * @return
     */
    public ResultInfo ModTutorial(DetailsTutorialInfo tutorialInfo);

    /**
     * 修改用户信息
     *
     * @param userInfo
     * @return
     */
    public ResultInfo ModUser(IUserInfo userInfo, String teamids, String powerIds);

    /**
     * 修改活动信息
     *
     * @param activityInfo
     * @return
     */
    public ResultInfo ModActivity(DetailsActivityInfo activityInfo);

    /**
     * 添加活动信息
     *
     * @param activityInfo
     * @return
     */
    public ResultInfo AddActivity(DetailsActivityInfo activityInfo);

    /**
     * 删除活动
     *
     * @param activityId
     * @return
     */
    public ResultInfo DelActivity(long activityId);

    /**
     * 删除教程
     *
     * @param tutorialId
     * @return
     */
    public ResultInfo DelTutorial(long tutorialId);

    /**
     * 获取用户信息
     *
     * @param userId
     * @param account
     * @return
     */
    public ResultInfo<IUserInfo> getUserInfo(long userId, String account);


    public String Tetx();

    public ResultInfo AddLog(Log log);
}
