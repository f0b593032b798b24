/*
 * Serves the v2 featured-tutorial list. A GET to /tutorial/v2/LoadSeliteTutorialData reaches the
 * handler, which passes pageNum and type to TutorialService and returns the service's ResultInfo
 * unchanged.
 */
package com.ixterix.plus.Controller.v2;

import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.TutorialService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The bean is named explicitly because the v3 package also has a class called TutorialController,
 * and Spring's default bean name for both would be "tutorialController".
 */
@RestController("V2TutorialController")
@RequestMapping("/tutorial/v2")
public class TutorialController {

    @Autowired
    private TutorialService tutorialService;

    /**
     * 获取精选教程数据
     * @param versionCode
     * @param versionName
     * @param userid
     * @param key
     * @param pageNum
     * @param type
     * @return ResultInfo<List<ResultData>>
     */
    @ResponseBody
    @RequestMapping(value = "/LoadSeliteTutorialData", method = RequestMethod.GET)
    @Verify(Login = false, ParSign = false)
    private ResultInfo<List<ResultData>> LoadSeliteTutorialData(long versionCode,String versionName,long userid,String key,int pageNum,int type){
        // Paging and filtering by type are decided inside the service, not here.
        return tutorialService.LoadSeliteTutorialData(pageNum,type);
    }

}
