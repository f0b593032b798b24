package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.StudyRootResult;
import com.ixterix.plus.Entity.StudyTutorialResult;
import com.ixterix.plus.Entity.TutorialResultInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.StudyService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler here is marked Login = true and passes userid to the service.
 */
@RestController
@RequestMapping("/study/v1")
public class StudyController {
    @Autowired
    private StudyService studyService;

    /**
     * 加载所有 教程 的 目录 数据
     * @param userid 用户id
     * @param key 登录验证 key
     */
    @ResponseBody
    @RequestMapping(value = "/LoadAllStudyRoot",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<StudyRootResult> LoadAllStudyRoot(long versionCode,String versionName,long userid,String key) {
        // Only userid is forwarded. The directory list comes back as one StudyRootResult, not a
        // page.
        return studyService.LoadAllStudyRoot(userid);
    }


    /**
     * 加载目录中的所有教程
     * @param userid 用户id
     * @param key 登陆验证key
     * @param sl_st_id 目录 id
     */
    @ResponseBody
    @RequestMapping(value = "/LoadStudyTutorial",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<StudyTutorialResult> LoadStudyTutorial(long versionCode,String versionName,long userid,String key,long sl_st_id) {
        // userid goes first and sl_st_id, the directory id, second, matching the service
        // signature.
        return studyService.LoadStudyTutorial(userid,sl_st_id);
    }

    /**
     * 加载单个 教程信息
     * @param userid 用户id
     * @param key 登陆验证key
     * @param id 教程 id
     */
    @ResponseBody
    @RequestMapping(value = "/LoadStudyTutorialId",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<IStudyTutorial> LoadStudyTutorialId(long versionCode, String versionName, long userid, String key, long id) {
        // id is a tutorial id, and the result is typed to the IStudyTutorial interface rather than
        // a concrete class.
        return studyService.LoadStudyTutorialId(userid,id);
    }

    /**
     * 更新 教程 或 练习 的 显示数量
     * @param userid 用户id
     * @param key 登陆验证key
     * @param id 教程 或 练习 id
     */
    @ResponseBody
    @RequestMapping(value = "/UpdateStudyTutoriaShowCount",method = RequestMethod.POST)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<TutorialResultInfo> UpdateStudyTutoriaShowCount(long versionCode, String versionName, long userid, String key, long id) {
        // This is mapped to POST only, so a GET to this path is rejected with 405. It is the only
        // handler in this class that forwards key.
        return studyService.UpdateStudyTutoriaShowCount(userid,key,id);
    }
}
