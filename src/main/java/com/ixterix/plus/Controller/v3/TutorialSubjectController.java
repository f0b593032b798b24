/*
 * Exposes subject endpoints under /subject/v3: a paged GET list and a POST that calls
 * addSubjectCount for one subject id. Both hand off straight to TutorialSubjectService. The POST's
 * Verify also sets TimeStamp = true, which the list endpoint does not.
 */
package com.ixterix.plus.Controller.v3;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.SubjectInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.TutorialSubjectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController("V3TutorialSubjectController")
@RequestMapping("/subject/v3")
public class TutorialSubjectController {

    @Autowired
    private TutorialSubjectService tutorialSubjectService;

    /**
     * 获取教程专题数据
     * @param versionCode
     * @param versionName
     * @param userid
     * @param key
     * @param pageNum
     * @return ResultInfo<List<SubjectInfo>>
     */
    @ResponseBody
    @RequestMapping(value = "/LoadAllSubject", method = RequestMethod.GET)
    @Verify(Login = false, ParSign = true)
    private ResultInfo<List<SubjectInfo>> LoadAllSubject(long versionCode, String versionName, long userid, String key, int pageNum){
        // Only pageNum is passed to the service, so the page size and ordering are fixed there.
        return tutorialSubjectService.LoadAllSubject(pageNum);
    }

    /**
     * 添加点击总数
     * @param versionCode
     * @param versionName
     * @param userid
     * @param key
     * @param id
     * @return ResultInfo
     */
    @ResponseBody
    @RequestMapping(value = "/addSubjectCount", method = RequestMethod.POST)
    @Verify(Login = false, ParSign = true,TimeStamp = true)
    private ResultInfo addSubjectCount(long versionCode, String versionName, long userid, String key, long id){
        // The id is passed through unchecked, and the service's raw ResultInfo is returned as the
        // response body.
        return tutorialSubjectService.addSubjectCount(id);
    }
}
