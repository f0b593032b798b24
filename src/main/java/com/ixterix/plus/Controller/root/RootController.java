/*
 * Serves the admin HTTP endpoints under /root/{version}, tagged @ApiVersion(1), and passes most
 * requests straight to TutorialService or RootService, returning their ResultInfo unchanged. Write
 * endpoints that bind a validated entity check the BindingResult first and return GetObjectError's
 * result, so the service only runs when binding succeeded. Most handlers carry @Verify and
 * @VerifyPower flags. getQrCode carries neither, and getResponse, FixStudyData, buy, AddLog,
 * AddSettingLog and test set Login to false. setUser and getResponse both key on a loginId string.
 * upload writes the image to a temporary file, forwards it through ToolUtils.formUpload and
 * returns the remote URL.
 */
package com.ixterix.plus.Controller.root;

import com.ixterix.plus.ApiVersion.ApiVersion;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.HuluxiaInfo;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.HomeTabInfo;
import com.ixterix.plus.Entity.Log;
import com.ixterix.plus.Entity.bsae.activity.ActivityInfo;
import com.ixterix.plus.Entity.bsae.activity.DetailsActivityInfo;
import com.ixterix.plus.Entity.bsae.tutorial.DetailsTutorialInfo;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;
import com.ixterix.plus.Entity.bsae.userinfo.QrCode;
import com.ixterix.plus.Entity.bsae.userinfo.QrCodeResult;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Intercept.base.VerifyPower;
import com.ixterix.plus.Service.RootService;
import com.ixterix.plus.Service.TutorialService;
import com.ixterix.plus.Utils.GetObjectError;
import com.ixterix.plus.Utils.ParameterSign;
import com.ixterix.plus.Utils.ToolUtils;
import com.ixterix.plus.bean.BuyInfo;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * The {version} segment is part of every route, but no handler here declares a parameter that
 * reads it.
 */
@RestController
@RequestMapping(value = "/root/{version}")
@ApiVersion(1)
public class RootController {

    /**
     * Used only for the home-tab data and the single tutorial and activity lookups by id.
     */
    @Autowired
    private TutorialService tutorialService;

    /**
     * Handles listing, creating, editing, deleting, users, the loginId exchange and logs.
     */
    @Autowired
    private RootService rootService;


    //管理中心加载首页数据
    @ResponseBody
    @VerifyPower(Root = true, Tutorial = true)
    @Verify(Login = true, ParSign = false)
    @RequestMapping(value = "/LoadHomeTabData", method = RequestMethod.GET)
    private ResultInfo<HomeTabInfo> LoadHomeTabData() {
        // Asks for both the Root and Tutorial power flags, as do addTutorial, getUserInfo, setUser
        // and upload; the other guarded endpoints ask for Root only.
        return tutorialService.LoadHomeTabData();
    }



    //加载详细的信息
    @ResponseBody
    @RequestMapping(value = "/LoadTutorialId", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo<DetailsTutorialInfo> LoadTutorialId(long userid, String key, long id) {
        // userid and key are bound next to id, but only id is passed on. id is a primitive long,
        // so a request without it fails binding before this body runs.
        return tutorialService.LoadTutorialIdData(id);
    }


    //加载详细的信息
    @ResponseBody
    @RequestMapping(value = "/LoadActivityId", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo<DetailsActivityInfo> LoadActivityId(long userid, String key, long id) {
        return tutorialService.LoadActivityIdData(id);
    }


    //加载所有教程数据
    @ResponseBody
    @RequestMapping(value = "/LoadTutorial", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    private ResultInfo<List<TutorialInfo>> LoadTutorial(int AssortmenId, int pageNum, String name, boolean search) {
        // The filter values go through unchanged: AssortmenId and pageNum as ints, name as text
        // and search as a flag. How they shape the query is decided in RootService.
        return rootService.LoadTutorial(AssortmenId, pageNum, name, search);
    }

    //加载所有活动数据
    @ResponseBody
    @RequestMapping(value = "/LoadActivity", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    private ResultInfo<List<ActivityInfo>> LoadActivity(int pageNum) {
        // Only the page number is sent; the page size is set in RootService.
        return rootService.LoadActivity(pageNum);
    }


    //添加教程
    @ResponseBody
    @RequestMapping(value = "/addTutorial", method = RequestMethod.POST)
    @VerifyPower(Root = true, Tutorial = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo addTutorial(@Validated DetailsTutorialInfo detailsTutorialInfo, BindingResult result, long userid) {
        // hasErrors returns null when validation passed and a ready error ResultInfo otherwise. A
        // non-null value is sent back as it is and the service is skipped. The same guard opens
        // AddActivity, ModTutorial and ModActivity.
        ResultInfo resultInfo = GetObjectError.hasErrors(result);
        if (resultInfo != null)
            return resultInfo;
        // userid comes from a separate request parameter, not from the validated entity, and is
        // handed to the service next to it.
        return rootService.addTutorial(detailsTutorialInfo, userid);
    }


    //加载出所有的团队数据
    @ResponseBody
    @RequestMapping(value = "/LoadAllTeam", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo LoadAllTeam() {
        return rootService.LoadAllTeam();
    }


    //加载出所有的职位数据
    @ResponseBody
    @RequestMapping(value = "/LoadAllTitle", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo LoadAllTitle() {
        return rootService.LoadAllTitle();
    }

    //获取所有角色权限信息
    @ResponseBody
    @RequestMapping(value = "/LoadAllPowerInfo", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo LoadAllPowerInfo() {
        return rootService.LoadAllPowerInfo();
    }

    //获取用户信息
    @ResponseBody
    @RequestMapping(value = "/LoadUserInfo", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo LoadUserInfo(long id) {
        // id is the user being looked up, separate from any userid that identifies the caller.
        return rootService.LoadUserInfo(id);
    }

    //用户添加活动
    @ResponseBody
    @RequestMapping(value = "/AddActivity", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo AddActivity(@Validated DetailsActivityInfo detailsActivityInfo, BindingResult result) {
        ResultInfo resultInfo = GetObjectError.hasErrors(result);
        if (resultInfo != null)
            return resultInfo;
        return rootService.AddActivity(detailsActivityInfo);
    }

    //获取用户信息
    @ResponseBody
    @VerifyPower(Root = true, Tutorial = true)
    @Verify(Login = true, ParSign = false)
    @RequestMapping(value = "/getUserInfo", method = RequestMethod.GET)
    public ResultInfo getUserInfo(long userid, String key) {
        // Both userid and key are forwarded, so the lookup depends on the pair and not on userid
        // alone.
        return rootService.getUserInfo(userid, key);
    }

    //修改教程显示状态
    @ResponseBody
    @RequestMapping(value = "/ModTutorialShowState", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo ModTutorialShowState(int state, long id) {
        // state reaches the service as a raw int; any limits on its values are enforced in
        // RootService.
        return rootService.ModTutorialShowState(state, id);
    }


    //修改活动显示状态
    @ResponseBody
    @RequestMapping(value = "/ModActivityShowState", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo ModActivityShowState(int state, long id) {
        return rootService.ModActivityShowState(state, id);
    }

    //获取需要扫描的二维码数据
    @ResponseBody
    @RequestMapping(value = "/getQrCode", method = RequestMethod.GET)
    public ResultInfo<QrCode> getQrCode() {
        // Unlike the endpoints around it, this one has neither @Verify nor @VerifyPower.
        return rootService.getQrCode();
    }


    //设置用户登录信息
    @ResponseBody
    @VerifyPower(Root = true, NoAdminLogin = true, Tutorial = true)
    @Verify(Login = true, ParSign = false, TimeStamp = true)
    @RequestMapping(value = "/setUser", method = RequestMethod.POST)
    public ResultInfo setUser(long versionCode, String versionName, String loginId, long userid, String key) {
        // versionCode and versionName are bound but not passed on; only loginId, userid and key
        // reach the service. This is the only endpoint here that sets TimeStamp and NoAdminLogin
        // to true.
        return rootService.setUser(loginId, userid, key);
    }

    //获取扫描成功后的用户登录信息
    @ResponseBody
    @Verify(Login = false, ParSign = false)
    @RequestMapping(value = "/getResponse", method = RequestMethod.GET)
    public ResultInfo<QrCodeResult> getResponse(String loginId) {
        // Login is false, so a client can poll here with nothing but the loginId later passed to
        // setUser.
        return rootService.getResponse(loginId);
    }

    //修改教程信息
    @ResponseBody
    @RequestMapping(value = "/ModTutorial", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo ModTutorial(@Validated DetailsTutorialInfo detailsTutorialInfo, BindingResult result) {
        ResultInfo resultInfo = GetObjectError.hasErrors(result);
        if (resultInfo != null)
            return resultInfo;
        return rootService.ModTutorial(detailsTutorialInfo);
    }


    //修改用户
    @ResponseBody
    @RequestMapping(value = "/ModUser", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo ModUser(IUserInfo userInfo, String power, String key) {
        // IUserInfo is filled from request parameters by field name, while power and key arrive as
        // separate strings. There is no @Validated or BindingResult step here, unlike the other
        // edit endpoints.
        return rootService.ModUser(userInfo, power, key);
    }

    //修改活动
    @ResponseBody
    @RequestMapping(value = "/ModActivity", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo ModActivity(@Validated DetailsActivityInfo detailsActivityInfo, BindingResult result) {
        ResultInfo resultInfo = GetObjectError.hasErrors(result);
        if (resultInfo != null)
            return resultInfo;
        return rootService.ModActivity(detailsActivityInfo);
    }


    //删除活动
    @ResponseBody
    @RequestMapping(value = "/DelActivity", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo DelActivity(long id) {
        return rootService.DelActivity(id);
    }

    //加载出所有的用户信息
    @ResponseBody
    @RequestMapping(value = "/LoadUserList", method = RequestMethod.GET)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo LoadUserList(int pageNum, String id, boolean search) {
        // id arrives as a String, not a long as in the other endpoints, and goes to the service
        // with pageNum and search.
        return rootService.LoadUserList(pageNum, id, search);
    }

    //删除教程
    @ResponseBody
    @RequestMapping(value = "/DelTutorial", method = RequestMethod.POST)
    @VerifyPower(Root = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo DelTutorial(long id) {
        return rootService.DelTutorial(id);
    }

    @ResponseBody
    @Verify(Login = false, ParSign = false)
    @RequestMapping(value = "/FixStudyData", method = RequestMethod.GET)
    public String FixStudyData(String key) {
        // The service's String result is returned as the plain response body instead of a
        // ResultInfo.
        return rootService.FixStudyData(key);
    }

    @ResponseBody
    @Verify(Login = false, ParSign = false)
    @RequestMapping(value = "/buy")
    public String buy(BuyInfo buyInfo) {
        // Prints the bound BuyInfo through its toString and always answers the literal text ok. No
        // method is set in the mapping, so every HTTP method reaches it.
        System.out.println(buyInfo.toString());
        return "ok";
    }

    @ResponseBody
    @Verify(Login = false, ParSign = false)
    @RequestMapping(value = "/AddLog")
    public ResultInfo AddLog(Log log) {
        // The time and type are set on the server, overwriting any values the client sent for
        // those fields. AddSettingLog does the same with a different type label.
        log.setTime(new Date());
        log.setType("清楚数据");
        return rootService.AddLog(log);
    }

    @ResponseBody
    @Verify(Login = false, ParSign = false)
    @RequestMapping(value = "/AddSettingLog")
    public ResultInfo AddSettingLog(Log log) {
        log.setTime(new Date());
        log.setType("系统设置");
        return rootService.AddLog(log);
    }

    @ResponseBody
    @Verify(Login = false, ParSign = false)
    @RequestMapping(value = "/test")
    public String test() {
        // Returns a fixed string constant as it is; nothing in the response depends on the
        // request.
        String s = "HFv4M+Yv5kLghxHd6HOSzvyY7m2AmSzJnxlENN1lLgBxC3R27uSJeziN07rCu8DyuIo9o25JVle1q/BvWCdVLj1wB3EaObWbX/9mhEag3bezDFk9doYMaxtWZjmymT4l5p4TA3ZXKdQch1rmVYSxOaIVrilUziU1KaUNCtfh1jSgNG9N2op2mKt6mB14+rcIDdxgDBHc5b81pBs601uSFFQ45fRFX6vY55FkqCyksG1lx5Kp8X8iYifimk95C/LLgIBJmNBdufWLmvTN8KFpDkJUOI6EsHLAjefl6Zc+RFv+57cRgQa8Q3XHPTQbXU8ZT26FU3vd5tCs0UnRd9ValVWKjDhmbYmlGVqdigtxEs7i1lwJ+9ZEIzeDZvMSHpg5anY0evzYU6hsHWYy3g56PhwokZANDYOEf5BeYyGKOQEk+s3Od3bDJwtQHvQDUzxBmaG3jvH/t9y+UOzPL9SD1Rk9p0oWx5+tzDE11O3ctxAwIxUY+wGftFpzdq6AtU0y1JU3SoSX10uZ4+sX+CUsQCJAaqIzs3AYH2rrHx2h6Bnpc8mVWdEZPc0lwDrm6Z7EcmQ/P0Dyjwa728kUUeLEXDufHrdnKNZ9rHVClFpq5ECoRvlx1X9DOitkKF0SuCPwJcqup7jt2Sd6EDnLbvQqKO0LUF+AwEfSqn9epf4Eb11d3WSN+q6WRaENI9L3tukr8mAACxZd/W5vUj8V8ZK5+Jw+cg8p07IGosk5D/CnnpOYTKEsgjdXnEmhtgtQYSN/18bFuszTqHEBpimqtdT/oRkObRfmn0gmEErpdLaaT3wps5KjybOxpv/Amik9rsCYZolRdbrZxZkgHQJP0oTKT4s3rZR7UgJYw2VVAPmI9hBoHJDOuqHTUybgSMzsOYx0syVFiaM9pRSYK0cHLCseQ3F8ZIfoF06SHYhoHxcxrNEA28vdeKPsk4j0wOOpKbLej/w+pPaBAoO4phVXuoXsA0qSwws0dKC9ljCRH6Avfaw2zp+uq9sNIBashPwh5sdZBpfAqZ1wqgRKyhYD7zTrP0T7VwY6OaIribDdIhvGPjcz7l863X3RIEtFX/Wt9wvHD5OudWUWdbVpaxUrqxDdUFjMCB+YxJoPG//GvBN8emhnAjPMh46+flLiIn4HXr7tgXJc/hxeB5Mbix4GVrQcb9alFDS49N436aZzOdTkONi1HFQAAt3YvLlgIwzjDlpU3AgTOFWi5qlcjXDI+oXqRvnzPpuhszLfN5Mkmb55sJrfOVG647oQnnxQGJbvJZbP4CfD4leMTbAthTi4p6HfozVv1c8OOvXVrtj8i/1dVj3tSjvPLimxNbJIXUrRJNcDwlMBHKZHvRymFxtoVUfNcHTKoPF3cevbAAeHEvP9Kh5nU/F3k77MZpZlwerlpgEXcXSmxJ7vLmbLUPxBYnG++OQH2MbO9vfvb8UhI9vL3agyExzSAvPrs5/XYsKTseHvvwuy+c43OVHtZfUwlASBkxF1SwPY1xe7JEDR6zpPHFFXdLg9wqem0CmqQEyK+4MhX9Ez41kIHKqTvkDsWi41U7jK9dDCdp6CKR2XP2o9qTpf+potREcSl6X3Pq9JbGifsKfqc4moWOZM8SfIrp5E4a/FjgNl+t/MMpT8A45Bo/drxGS5xL8H+tuHmqVyQZ955Ak4cIkPG8ZOSaKjjgysDpEkr9P9CU7UMVht1WdKA6jFKCXV4v5mBts53H+px7iZ/1WNyXmAQ+XjH/L7WkwW5nKv+jEnbscMur6rYVBc8tsSlwvaFLd5yARitxUo9LfIePsaW4PZc0kPczf2hhNvLmCxX2vBPH0xtEiIma3BIFXGcb8Dt4GeomPLF+/ptUNgRKzzQCylu2PZdV3HK3C9KfoqwMhO45aRCVoY89FwPJorUBIwOfQVjZqCbE92ADy6feHsolq7ETln2NcM7r8tLJoyYdoBrugTct8BnJU/WwYQFne+iLqWm05zZUUHY0aXInfE8QQYX9/5oV5rmnm+rexp5MU2BQ+mjZ+QqYeBHbyVClxIloDIeZ5pvWgwCtUNIvEu3oUYTB877A5qgyzazAFTZZ4dIqTu5dgGF/yORplZl2lgyMLLo2z2O9pLPkLXONbgyLoXcI8fiAPCsfADYc84cXUNP3JZJPLuNquWAtsHi7iH9OZQzLhQ9p6GWEyTWZ3LF9hGyxHODCyE27NNaAJvZuYYE+Y7N6H5cZceeVQ6BIEIfY3OszkjOm2Yy71jqhDF/hhx3GuXS4feEen6gwXB68Q=";
        return s;
    }


    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    @VerifyPower(Root = true, Tutorial = true)
    @Verify(Login = true, ParSign = false)
    public ResultInfo upload(@RequestParam(value = "uploadImage", required = false) MultipartFile file) {
        // The extension is the text after the last dot: "photo.png" gives "png" and "a.tar.gz"
        // gives "gz". With no dot, lastIndexOf returns -1, so the substring starts at 0 and the
        // whole name becomes the extension.
        String prefix = file.getOriginalFilename().substring(file.getOriginalFilename().lastIndexOf(".") + 1);
        // The hash input mixes the current millisecond, a random UUID and the original name, so
        // two uploads of the same file still get different stored names.
        String fileName = ParameterSign.getSha1(System.currentTimeMillis() + UUID.randomUUID().toString() + file.getOriginalFilename()) + "." + prefix;
        String destFileName = System.getProperty("user.dir") + "/uploaded" + File.separator + fileName;
        File destFile = new File(destFileName);
        ResultInfo resultInfo = new ResultInfo();
        try {
            // Creates the uploaded folder on first use and does nothing if it already exists.
            destFile.getParentFile().mkdirs();
            file.transferTo(destFile);

            Map<String, String> map = new HashMap<>();
            // formUpload receives the absolute path of the saved copy under the key "file", not
            // the multipart stream itself.
            map.put("file", destFile.getAbsolutePath());
            HuluxiaInfo huluxiaInfo = ToolUtils.formUpload(map);
            // The upload counts as successful only with a non-null reply whose status is 1. The
            // reply's URL then becomes the response data.
            if (huluxiaInfo != null && huluxiaInfo.getStatus() == 1 && huluxiaInfo.getStatus() != 413) {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setMsg("上传成功");
                resultInfo.setData(huluxiaInfo.getUrl());
                return resultInfo;
            } else {
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                resultInfo.setMsg("上传失败!");
                return resultInfo;
            }
        } catch (Exception e) {
            // Errors while writing or forwarding the file give the same message as a rejected
            // upload, so the client cannot tell the two apart.
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("上传失败!");
            return resultInfo;
        } finally {
            // The local copy is removed whichever branch returned, including success, so only the
            // remote URL outlives the request.
            if (destFile.exists()) {
                destFile.delete();
            }
        }
    }
}
