/*
 * Data-access interface that loads a single ExercisesInfo record by its numeric id.
 */
package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.ExercisesInfo;

/**
 * 练习dao层
 */
@MyBatisRepository
public interface ExercisesDao {
    public ExercisesInfo LoadExercisesInfo(long id);
}
