/*
 * Bundles study-time and experience increments with an id, a key and two flags for Jackson
 * serialization.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Only key can be dropped by NON_NULL; every other field is a primitive and is always written.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class ExpAndStudyInfo {
    /*
     * 增加学习时间
     * */
    private long StudyTime;
    /*
     * 增加经验
     * */
    private long Exp;
    /*
     * 是否新增
     * */
    private boolean IsNew;
    /*
     * id
     * */
    private long id;
    /*
     * key
     * */
    private String key;

    private boolean Isok;

    /**
     * Jackson names this property isok, derived from the isIsok and setIsok pair.
     */
    public boolean isIsok() {
        return Isok;
    }

    public void setIsok(boolean isok) {
        Isok = isok;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Jackson names this boolean property new, derived from isNew and setNew, not IsNew.
     */
    public boolean isNew() {
        return IsNew;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    /**
     * The capitalized field names never reach JSON; these getters publish the properties as
     * studyTime and exp.
     */
    public long getStudyTime() {
        return StudyTime;
    }

    public void setStudyTime(long studyTime) {
        StudyTime = studyTime;
    }

    public long getExp() {
        return Exp;
    }

    public void setExp(long exp) {
        Exp = exp;
    }
}
