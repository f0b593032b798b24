/*
 * Contract for loading one exercise by id and recording a user's answer to it; the interface
 * carries the MyBatisRepository annotation.
 */
package com.ixterix.plus.Service;

import com.ixterix.plus.Dao.MyBatisRepository;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.ExercisesInfo;

@MyBatisRepository
public interface ExercisesService {
    ResultInfo<ExercisesInfo> LoadExercisesInfo(long exercisesId);
    /**
     * 回答习题
     * @param exercisesId
     * @param user
     * @return
     */
    ResultInfo AnswerExercises(long exercisesId,String user);
}
