package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.SubjectInfo;

import java.util.List;

/**
 * Contract for listing course subjects of a given type and raising one subject's count by id.
 */
public interface TutorialSubjectService {
    /**
     * 加载所有课程分类
     * @param type 0：课程专题  1：精选课程
     * @return
     */
    public ResultInfo<List<SubjectInfo>>LoadAllSubject(int type);
    public ResultInfo  addSubjectCount(long tutorialSubjectId);
}
