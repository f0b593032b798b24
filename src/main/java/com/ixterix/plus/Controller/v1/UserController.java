/*
 * Handles user accounts and team membership under /user/v1. UserLogin binds request fields into an
 * IUserInfo, runs bean validation, and returns a ResultInfo built from any binding errors before
 * it reaches UserService. The other handlers pass userid, and for team joining the teamid and for
 * logout the key, straight to the same service. Team listing, joining and profile loading are
 * marked Login = true on Verify, while login and logout are not.
 */
package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.team.TeamInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.UserService;
import com.ixterix.plus.Utils.GetObjectError;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/user/v1")
public class UserController {

    @Autowired
    private UserService userService;

    /**
     * 用户登陆
     * @param iUserInfo Request 参数效验
     * @param result Request 参数返回异常信息
     */
    @ResponseBody
    @RequestMapping(value = "/UserLogin",method = RequestMethod.POST)
    @Verify(Login = false,ParSign = true,TimeStamp = true)
    private ResultInfo UserLogin(long versionCode, String versionName, @Validated IUserInfo iUserInfo, BindingResult result) {
        // Spring records validation errors in BindingResult instead of throwing, which is why that
        // parameter must directly follow the @Validated one; hasErrors turns those errors into a
        // ResultInfo, and a null return means there is nothing to report.
        ResultInfo resultInfo = GetObjectError.hasErrors(result);
        if (resultInfo != null) {
            return resultInfo;
        }
        // Reached only when validation reported nothing, so the service receives an IUserInfo that
        // passed its constraints.
        return userService.UserLogin(iUserInfo);
    }
    /**
     * 加载 所有 团队信息
     * @param userid 用户id
     * @param key 登陆验证key
     */
    @ResponseBody
    @RequestMapping(value = "/LoadAllTeamInfo",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<List<TeamInfo>> LoadAllTeamInfo(long versionCode,String versionName,long userid,String key) {
        return userService.LoadAllTeamInfo();
    }
    /**
     * 用户加入团队
     * @param userid 用户id
     * @param key 登陆验证key
     * @param teamid 团队id
     */
    @ResponseBody
    @RequestMapping(value = "/UserAddTeam",method = RequestMethod.POST)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<IUserInfo> UserAddTeam(long versionCode,String versionName,long userid,String key,long teamid) {
        // userid and teamid are passed in that order, and the service's IUserInfo result is
        // returned as is.
        return userService.UserAddTeam(userid,teamid);
    }

    /**
     * 加载 个人信息
     * @param userid 用户id
     * @param key 登陆验证key
     */
    @ResponseBody
    @RequestMapping(value = "/LoadUserInfo",method = RequestMethod.GET)
    @Verify(Login = true,ParSign = true)
    public ResultInfo<IUserInfo> LoadUserInfo(long versionCode,String versionName,long userid,String key) {
        return userService.LoadUserInfo(userid);
    }

    /**
     * 退出登陆
     * @param userid 用户id
     * @param key 登陆验证key
     */

    @ResponseBody
    @RequestMapping(value = "/OutLogin",method = RequestMethod.POST)
    @Verify(Login = false,ParSign = true,TimeStamp = true)
    public ResultInfo OutLogin(long versionCode, String versionName, long userid, String key) {
        // Logout forwards both userid and key, while the profile and team handlers forward at most
        // the user and team ids.
        return userService.OutLogin(userid,key);
    }
}
