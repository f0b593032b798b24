/*
 * Serves single exercises and checks submitted answers against the stored answer.
 * LoadExercisesInfo returns the exercise with its answer blanked. AnswerExercises loads the same
 * record again, normalizes the submitted answer with ToolUtils.FormatString and compares it with
 * the stored one.
 */
package com.ixterix.plus.Service.impl;

import com.ixterix.plus.Dao.ExercisesDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.ExercisesInfo;
import com.ixterix.plus.Service.ExercisesService;
import com.ixterix.plus.Utils.ToolUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExercisesServiceImpl implements ExercisesService {

    @Autowired
    private ExercisesDao exercisesDao;

    @Override
    public ResultInfo<ExercisesInfo> LoadExercisesInfo(long es_id) {
        ResultInfo<ExercisesInfo> resultInfo = new ResultInfo<>();
        ExercisesInfo exercisesInfo = exercisesDao.LoadExercisesInfo(es_id);
        if (exercisesInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
            resultInfo.setMsg("暂时没有数据");
            return resultInfo;
        }
        // The answer field is emptied before the record is returned, so the response does not
        // carry the value AnswerExercises compares against.
        exercisesInfo.setEs_result("");
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setData(exercisesInfo);
        return resultInfo;
    }

    @Override
    public ResultInfo AnswerExercises(long es_id, String rsult) {
        ResultInfo resultInfo = new ResultInfo<>();
        ExercisesInfo exercisesInfo = exercisesDao.LoadExercisesInfo(es_id);
        if (exercisesInfo == null) {
            resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
            resultInfo.setMsg("暂时没有数据");
            return resultInfo;
        }
        String result=ToolUtils.FormatString(rsult);
        // equals is exact and case-sensitive, so any difference left after FormatString counts as
        // a wrong answer. Only the submitted answer is passed through FormatString, not the stored
        // one.
        if (!exercisesInfo.getEs_result().equals(result)) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("遗憾!答题错误!");
            return resultInfo;
        }
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        resultInfo.setMsg("恭喜!答题正确!");
        return resultInfo;
    }
}
