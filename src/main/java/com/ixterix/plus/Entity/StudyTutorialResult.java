/*
 * Holds the response sent after updating a subdirectory: the same user_st_id and user_sl_pos longs
 * as StudyRootResult, plus one StudyRoot and a list of StudyTutorial entries. Both longs are
 * always written and default to 0, while studyRoot and studyTutorials are left out of the JSON
 * while null, so a caller can send either or both.
 */
package com.ixterix.plus.Entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.study.StudyRoot;
import com.ixterix.plus.Entity.bsae.study.StudyTutorial;

import java.util.List;

/**
 * 更新子目录返回数据
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class StudyTutorialResult {

    private long user_st_id;
    private long user_sl_pos;
    private StudyRoot studyRoot;
    private List<StudyTutorial> studyTutorials;

    public StudyRoot getStudyRoot() {
        return studyRoot;
    }

    public void setStudyRoot(StudyRoot studyRoot) {
        this.studyRoot = studyRoot;
    }

    public long getUser_st_id() {
        return user_st_id;
    }

    public void setUser_st_id(long user_st_id) {
        this.user_st_id = user_st_id;
    }

    public long getUser_sl_pos() {
        return user_sl_pos;
    }

    public void setUser_sl_pos(long user_sl_pos) {
        this.user_sl_pos = user_sl_pos;
    }

    public List<StudyTutorial> getStudyTutorials() {
        return studyTutorials;
    }

    public void setStudyTutorials(List<StudyTutorial> studyTutorials) {
        this.studyTutorials = studyTutorials;
    }

}
