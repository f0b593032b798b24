/*
 * Links a user id and se_tl_id to an int type code and two long amounts, se_exp and se_study.
 * Every field is a primitive, so NON_NULL never removes any of them; unset values are written as
 * 0.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 用户学习时间和经验记录
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class StudyTimeInfo {
    private long se_id;
    private long se_user_id;
    private long se_tl_id;
    /**
     * Plain int code with no range check here. Its meaning is fixed by the callers that set it.
     */
    private int se_type;
    private long se_exp;
    private long se_study;

    public long getSe_id() {
        return se_id;
    }

    public void setSe_id(long se_id) {
        this.se_id = se_id;
    }

    public long getSe_user_id() {
        return se_user_id;
    }

    public void setSe_user_id(long se_user_id) {
        this.se_user_id = se_user_id;
    }

    public long getSe_tl_id() {
        return se_tl_id;
    }

    public void setSe_tl_id(long se_tl_id) {
        this.se_tl_id = se_tl_id;
    }

    public int getSe_type() {
        return se_type;
    }

    public void setSe_type(int se_type) {
        this.se_type = se_type;
    }

    public long getSe_exp() {
        return se_exp;
    }

    public void setSe_exp(long se_exp) {
        this.se_exp = se_exp;
    }

    public long getSe_study() {
        return se_study;
    }

    public void setSe_study(long se_study) {
        this.se_study = se_study;
    }
}
