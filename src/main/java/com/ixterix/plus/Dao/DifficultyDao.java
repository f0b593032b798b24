/*
 * Data-access interface with one query that returns every DifficultyInfo row.
 */
package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.DifficultyInfo;

import java.util.List;

/**
 * 难度表
 */
@MyBatisRepository
public interface DifficultyDao {
    public List<DifficultyInfo> LoadDifficultyData();
}
