package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.HomeTabInfo;
import com.ixterix.plus.Entity.TutorialResultInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.TutorialService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The bean name is set explicitly instead of the default "tutorialController", which any other
 * class with the same simple name would also take. Two beans with one name stop the context from
 * starting.
 */
@RestController("V1TutorialController")
@RequestMapping("/tutorial/v1")
public class TutorialController {
    @Autowired
    private TutorialService tutorialService;

    /**
     * 加载 homTab 标签
     * @param userid 用户id
     * @param key 登陆验证key
     */
    @ResponseBody
    @RequestMapping(value = "/LoadHomeTabData",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    private ResultInfo<HomeTabInfo> LoadHomeTabData(long versionCode, String versionName,long userid,String key) {
        // Nothing from the request is passed on, so the tab data is the same for every caller.
        return tutorialService.LoadHomeTabData();
    }
    /**
     * 加载 推荐  类容
     * @param userid 用户id
     * @param key 登陆验证key
     * @param pageNum 分页 第几页
     */
    @ResponseBody
    @RequestMapping(value = "/LoadSeliteTutorialData",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    private ResultInfo<List<ResultData>> LoadSeliteTutorialData(long versionCode,String versionName,long userid,String key,int pageNum) {
        // Only pageNum is forwarded, so the recommended list is the same for every caller on a
        // given page.
        return tutorialService.LoadSeliteTutorialData(pageNum);
    }
    /**
     * 加载和分类下 的 教程类容
     * @param userid 用户id
     * @param key 登陆验证 key
     * @param AssortmenId  分类 id
     * @param DifficultyId 难度
     * @param pageNum 分页
     */
    @ResponseBody
    @RequestMapping(value = "/LoadAssortmentTutorialData",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<List<TutorialInfo>> LoadAssortmentTutorialData(long versionCode,String versionName,long userid,String key,int AssortmenId,int DifficultyId,int pageNum) {
        // AssortmenId and DifficultyId are int, while the other ids in this class are long. The
        // call keeps the order category, difficulty, page.
        return tutorialService.LoadAssortmentTutorialData(AssortmenId,DifficultyId,pageNum);
    }
    /**
     * 更新活动显示数量
     * @param userid 用户id
     * @param key 登陆验证key
     * @param activity_id 活动id
     */
    @ResponseBody
    @RequestMapping(value = "/UpdateActivityShowCount",method = RequestMethod.POST)
    @Verify(Login = false,ParSign = true,TimeStamp = true)
    public ResultInfo UpdateActivityShowCount(long versionCode, String versionName, long userid, String key, long activity_id) {
        // userid and key are forwarded ahead of activity_id. UpdateTutorialShowCount below uses
        // the same order.
        return tutorialService.UpdateActivityShowCount(userid,key,activity_id);
    }

    /**
     * 更新教程显示数量
     * @param userid 用户id
     * @param key 登陆验证key
     * @param tutorial_id 教程id
     */
    @ResponseBody
    @RequestMapping(value = "/UpdateTutorialShowCount",method = RequestMethod.POST)
    @Verify(Login = false,ParSign = true,TimeStamp = true)
    public ResultInfo<TutorialResultInfo> UpdateTutorialShowCount(long versionCode, String versionName, long userid, String key, long tutorial_id) {
        // This update returns a typed TutorialResultInfo, while UpdateActivityShowCount returns an
        // untyped ResultInfo.
        return tutorialService.UpdateTutorialShowCount(userid,key,tutorial_id);
    }

    /**
     * 加载指定 id 活动的 类容数据
     * @param userid 用户id
     * @param key 登陆验证key
     * @param activity_id 活动 id
     */
    @ResponseBody
    @RequestMapping(value = "/LoadActivityIdData",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<DetailsActivityInfo> LoadActivityIdData(long versionCode,String versionName,long userid,String key,long activity_id) {
        // Only activity_id is forwarded, so the details do not depend on the caller.
        return tutorialService.LoadActivityIdData(activity_id);
    }

    /**
     * 加载指点 id 教程的 类容
     * @param userid 用户id
     * @param key 登陆验证key
     * @param tutorial_id 教程id
     */
    @ResponseBody
    @RequestMapping(value = "/LoadTutorialIdData",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<DetailsTutorialInfo> LoadTutorialIdData(long versionCode,String versionName,long userid,String key,long tutorial_id) {
        // Only tutorial_id is forwarded, so the details do not depend on the caller.
        return tutorialService.LoadTutorialIdData(tutorial_id);
    }

    /**
     * 搜索教程
     * @param Search 搜索 关键字
     * @param pageNum 分页
     */
    @ResponseBody
    @RequestMapping(value = "/SearchTutorial",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<List<TutorialInfo>> SearchTutorial(String Search,int pageNum) {
        // This is the only handler here without versionCode, versionName, userid or key. Search is
        // bound by that exact parameter name, including the capital S.
        return tutorialService.SearchTutorial(Search,pageNum);
    }
}
