/*
 * Holds the response sent after updating the root study directory: two long values, user_st_id and
 * user_sl_pos, plus a list of StudyRoot entries. The longs are primitive, so they are always
 * serialized and read 0 if never set; only studyRoots is omitted while null.
 */
package com.ixterix.plus.Entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.study.StudyRoot;

import java.util.List;

/**
 * 更新根目录返回数据
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class StudyRootResult {
    private long user_st_id;
    private long user_sl_pos;
    private List<StudyRoot> studyRoots;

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

    public List<StudyRoot> getStudyRoots() {
        return studyRoots;
    }

    public void setStudyRoots(List<StudyRoot> studyRoots) {
        this.studyRoots = studyRoots;
    }
}
