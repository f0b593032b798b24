/*
 * Handles tutorial collections for a signed-in user under /collect/v1: a POST records that the
 * user collects a target id of a given type, and a GET pages through that user's collected items
 * of one type. Both pass the request's userid straight to CollectService. Both are marked Login =
 * true on Verify and differ there only in TimeStamp.
 */
package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.TutorialCollectInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.CollectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/collect/v1")
public class CollectController {
    @Autowired
    private CollectService collectService;

    /**
     * 添加收藏
     * @param userid 用户id
     * @param key 登陆验证key
     * @param id 目标id
     * @param type 收藏类型
     */
    @ResponseBody
    @RequestMapping(value = "/TutorialCollectId",method = RequestMethod.POST)
    @Verify(Login = true,ParSign = true,TimeStamp = true)
    public ResultInfo<Boolean> TutorialCollectId(long versionCode, String versionName, long userid, String key, long id,int type) {
        // Arguments go to the service as user, target, type; the listing call below uses a
        // different order.
        return collectService.TutorialCollectId(userid,id,type);
    }

    /**
     * 加载教程收藏
     * @param userid 用户id
     * @param key  登陆验证key
     * @param pageNum 分页 第几页
     * @param type 收藏类型
     */
    @ResponseBody
    @RequestMapping(value = "/LoadTutorialCollect",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true,TimeStamp = false)
    public ResultInfo<List<TutorialCollectInfo>> LoadTutorialCollect(long versionCode,String versionName,long userid,String key,int pageNum,int type) {
        // pageNum comes first here, then userid and type, unlike the add call above.
        return collectService.LoadTutorialCollect(pageNum,userid,type);
    }

}
