/*
 * Serves two v3 tutorial list endpoints under /tutorial/v3. Both are GET and both carry Verify
 * with Login = false and ParSign = true. Each handler passes its paging values straight to
 * TutorialService and returns the service result unchanged. The v3 LoadSeliteTutorialData path
 * takes no type parameter and goes to a different service method than the v2 endpoint with the
 * same path name.
 */
package com.ixterix.plus.Controller.v3;

import com.ixterix.plus.Entity.Base.ResultData;
import com.ixterix.plus.Entity.Base.ResultInfo;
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
 * The explicit bean name keeps this bean apart from the v2 TutorialController of the same simple
 * class name.
 */
@RestController("V3TutorialController")
@RequestMapping("/tutorial/v3")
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
     * @return ResultInfo<List<ResultData>>
     */
    @ResponseBody
    @RequestMapping(value = "/LoadSeliteTutorialData", method = RequestMethod.GET)
    @Verify(Login = false, ParSign = true)
    private ResultInfo<List<ResultData>> LoadHomeData(long versionCode,String versionName,long userid,String key,int pageNum){
        // The URL keeps the LoadSeliteTutorialData name, but the request is served by the
        // service's LoadHomeData, which is given only pageNum.
        return tutorialService.LoadHomeData(pageNum);
    }

    /**
     * 获取教程数据
     * @param versionCode
     * @param versionName
     * @param userid
     * @param key
     * @param pageNum
     * @param data
     * @param type
     * @return ResultInfo<List<TutorialInfo>>
     */
    @ResponseBody
    @RequestMapping(value = "/LoadTutorialData", method = RequestMethod.GET)
    @Verify(Login = false, ParSign = true)
    private  ResultInfo<List<TutorialInfo>> LoadTutorialData(long versionCode,String versionName,long userid,String key,int pageNum,long data,int type){
        // pageNum, data and type are passed on in that order, and the service decides how data and
        // type narrow the list.
        return tutorialService.LoadTutorialData(pageNum,data,type);
    }

}
