/*
 * List-level shape of an announcement or activity, also used as the base of DetailsActivityInfo.
 * It holds an id, title, two image strings, int flags, a counter, two long timestamps, a user id
 * and an embedded UserInfo. NON_NULL omits null strings and a null userInfo from the JSON; the int
 * and long fields are always written.
 */
package com.ixterix.plus.Entity.bsae.activity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * 公告/活动列表
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ActivityInfo {
    private long ay_id;
    @NotNull(message = "标题不能为null!")
    @Length(min=1, message="标题不能为空!")
    private String ay_name;
    /**
     * Same null-and-empty pair as the title. ay_br_image below has no constraint, so it may be
     * null or empty.
     */
    @NotNull(message = "缩略图不能为null!")
    @Length(min=1, message="缩略图不能为空!")
    private String ay_image;
    private String ay_br_image;
    /**
     * An int rather than a boolean, so it serializes as a number.
     */
    private int ay_isbanner;
    private long ay_user_id;
    private int ay_state;
    private long ay_showcount;
    private long ay_newtime;
    private long ay_updatatime;
    /**
     * Nested UserInfo held apart from ay_user_id; nothing in this class keeps the two in step.
     * Omitted from the JSON when null.
     */
    private UserInfo userInfo;

    public long getAy_id() {
        return ay_id;
    }

    public void setAy_id(long ay_id) {
        this.ay_id = ay_id;
    }

    public String getAy_name() {
        return ay_name;
    }

    public void setAy_name(String ay_name) {
        this.ay_name = ay_name;
    }

    public String getAy_image() {
        return ay_image;
    }

    public void setAy_image(String ay_image) {
        this.ay_image = ay_image;
    }

    public String getAy_br_image() {
        return ay_br_image;
    }

    public void setAy_br_image(String ay_br_image) {
        this.ay_br_image = ay_br_image;
    }

    public int getAy_isbanner() {
        return ay_isbanner;
    }

    public void setAy_isbanner(int ay_isbanner) {
        this.ay_isbanner = ay_isbanner;
    }

    public long getAy_user_id() {
        return ay_user_id;
    }

    public void setAy_user_id(long ay_user_id) {
        this.ay_user_id = ay_user_id;
    }

    public int getAy_state() {
        return ay_state;
    }

    public void setAy_state(int ay_state) {
        this.ay_state = ay_state;
    }

    public long getAy_showcount() {
        return ay_showcount;
    }

    public void setAy_showcount(long ay_showcount) {
        this.ay_showcount = ay_showcount;
    }

    public long getAy_newtime() {
        return ay_newtime;
    }

    public void setAy_newtime(long ay_newtime) {
        this.ay_newtime = ay_newtime;
    }

    public long getAy_updatatime() {
        return ay_updatatime;
    }

    public void setAy_updatatime(long ay_updatatime) {
        this.ay_updatatime = ay_updatatime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
