/*
 * Detail form of an activity: every ActivityInfo field plus a text body, an ay_es_id number and an
 * embedded ExercisesInfo. Bean validation checks the inherited title and image rules together with
 * the body rule.
 */
package com.ixterix.plus.Entity.bsae.activity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.ExercisesInfo;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * 公告/活动详情
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class DetailsActivityInfo extends ActivityInfo {
    /**
     * Null and empty bodies are both rejected, each with a different message.
     */
    @NotNull(message = "内容不能为null!")
    @Length(min=1, message="内容不能为空!")
    private String ay_txt;
    /**
     * A long, so it is written as 0 when unset, even though exercisesInfo may be omitted.
     */
    private long ay_es_id;
    private ExercisesInfo exercisesInfo;

    public String getAy_txt() {
        return ay_txt;
    }

    public void setAy_txt(String ay_txt) {
        this.ay_txt = ay_txt;
    }

    public long getAy_es_id() {
        return ay_es_id;
    }

    public void setAy_es_id(long ay_es_id) {
        this.ay_es_id = ay_es_id;
    }

    public ExercisesInfo getExercisesInfo() {
        return exercisesInfo;
    }

    public void setExercisesInfo(ExercisesInfo exercisesInfo) {
        this.exercisesInfo = exercisesInfo;
    }
}
