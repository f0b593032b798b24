/*
 * Data-access interface whose only query returns the tutorial category rows as AssortmentInfo.
 */
package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.AssortmentInfo;

import java.util.List;

/**
 * 教程分类dao
 */
@MyBatisRepository
public interface AssortmentDao {
    public List<AssortmentInfo> LoadAssortmentData();
}
