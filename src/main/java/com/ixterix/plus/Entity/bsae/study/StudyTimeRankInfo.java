/*
 * One daily ranking row with a row id, a user id, a long amount in sr_study, the day as text in
 * sr_time, and an int rank. Only sr_time can be null, so it is the only field NON_NULL may drop.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 每日学习时间排行
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class StudyTimeRankInfo {
    private long sr_id;
    private long sr_user_id;
    private long sr_study;
    /**
     * Stored as a String, not a date. DateUtils produces day strings in yyyy-MM-dd form.
     */
    private String sr_time;
    private int rank;

    public long getSr_id() {
        return sr_id;
    }

    public void setSr_id(long sr_id) {
        this.sr_id = sr_id;
    }

    public long getSr_user_id() {
        return sr_user_id;
    }

    public void setSr_user_id(long sr_user_id) {
        this.sr_user_id = sr_user_id;
    }

    public long getSr_study() {
        return sr_study;
    }

    public void setSr_study(long sr_study) {
        this.sr_study = sr_study;
    }

    public String getSr_time() {
        return sr_time;
    }

    public void setSr_time(String sr_time) {
        this.sr_time = sr_time;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
