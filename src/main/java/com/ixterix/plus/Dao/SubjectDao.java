/*
 * Data-access interface for subject rows: it loads all rows, loads one by id, and calls
 * addSubjectCount for an id.
 */
package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.bsae.SubjectInfo;

import java.util.List;

/**
 * 专题dao
 */
@MyBatisRepository
public interface SubjectDao {
    List<SubjectInfo> LoadAllSubject();

    SubjectInfo LoadSubjectId(long id);

    int addSubjectCount(long id);
}
