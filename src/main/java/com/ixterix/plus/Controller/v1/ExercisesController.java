/*
 * Serves exercise questions under /exercises/v1: a GET loads one question by es_id, and a POST
 * submits an answer string for it. Each handler forwards only the question id, plus the answer for
 * the POST, to ExercisesService. Neither is marked Login on Verify, so at this layer a result
 * depends only on the question and the answer.
 */
package com.ixterix.plus.Controller.v1;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.ExercisesInfo;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Service.ExercisesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/exercises/v1")
public class ExercisesController {

    @Autowired
    private ExercisesService exercisesService;

    /**
     * 加载题目数据
     * @param userid 用户id
     * @param key 登陆验证key
     * @param es_id 题目 id
     */
    @ResponseBody
    @RequestMapping(value = "/LoadExercisesInfo",method = RequestMethod.GET)
    @Verify(Login = false,ParSign = true)
    public ResultInfo<ExercisesInfo> LoadExercisesInfo(long versionCode,String versionName,long userid,String key,long es_id) {
        // Only es_id is forwarded; userid and key do not influence which question is returned.
        return exercisesService.LoadExercisesInfo(es_id);
    }

    /**
     * 回答题目
     * @param userid 用户id
     * @param key 登陆验证key
     * @param es_id 题目 id
     * @param rsult 答案
     */
    @ResponseBody
    @RequestMapping(value = "/AnswerExercises",method = RequestMethod.POST)
    @Verify(Login = false,ParSign = true,TimeStamp = true)
    public ResultInfo AnswerExercises(long versionCode,String versionName,long userid,String key,long es_id,String rsult) {
        // The answer arrives in the parameter named rsult, so clients must send that exact name;
        // it is passed on unchanged together with es_id.
        return exercisesService.AnswerExercises(es_id,rsult);
    }
}
