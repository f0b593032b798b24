/*
 * Carries one course as listed: ids, flags, image paths, times, a search-index timestamp and
 * optional nested user, difficulty and category objects. The fields hold plain values with no
 * logic in their accessors, and the validation annotations take effect only when a validator
 * checks the object. Jackson leaves null properties out, so unset Strings, solr_time and the three
 * nested objects disappear from the JSON, while every primitive field is written, as 0 when unset.
 */
package com.ixterix.plus.Entity.bsae.tutorial;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.AssortmentInfo;
import com.ixterix.plus.Entity.bsae.DifficultyInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;

import java.io.Serializable;
import java.sql.Timestamp;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * 课程列表
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class TutorialInfo implements Serializable {
    /**
     * tl_id : 课程ID
     */
    private long tl_id;
    /**
     * tl_isbanner : 是否为首页Banner 1为是 0为否
     */
    private int tl_isbanner;
    /**
     * tl_br_image : 首页Banner 图片
     */
    @NotNull(message = "Banner缩略图不能为null!")
    private String tl_br_image;
    /**
     * tl_name : 课程名称
     */
    @NotNull(message = "标题不能为null!")
    @Length(min=1, message="标题不能为空!")
    private String tl_name;
    /**
     * tl_user_id : 用户ID
     */
    private long tl_user_id;
    /**
     * tl_image : 缩略图
     */
    @NotNull(message = "缩略图不能为null!")
    @Length(min=1, message="缩略图不能为空!")
    private String tl_image;
    /**
     * tl_showtype : 是否显示  1为是  -1为否
     */
    private int tl_showtype;
    /**
     * tl_iselite : 并是精英
     */
    private int tl_iselite;
    /**
     * tl_at_id : 资源类型ID
     */
    private long tl_at_id;
    /**
     * tl_dy_id : 课程难度ID
     */
    private long tl_dy_id;
    /**
     * tl_newtime : 最后修改时间
     */
    private long tl_newtime;
    /**
     * tl_showcount : 显示多少课程
     */
    private long tl_showcount;
    /**
     * 最后上传时间
     */
    private long tl_updatatime;
    /**
     * solr时间
     */
    private Timestamp solr_time;
    /**
     * 状态 0更新中 1正常 2封存 -1删除
     */
    private int tl_state;

    /**
     * 用户数据
     */
    private UserInfo userInfo;
    //课程难度
    private DifficultyInfo difficultyInfo;
    /**
     * 类型数据
     */
    private AssortmentInfo assortmentInfo;

    /**
     * solr_time is the only java.sql.Timestamp here; the other times are plain long values, and it
     * stays null until it is set.
     */
    public Timestamp getSolr_time() {
        return solr_time;
    }

    public void setSolr_time(Timestamp solr_time) {
        this.solr_time = solr_time;
    }

    /**
     * tl_state starts at 0, so an object that is never given a state counts as state 0 under the
     * listed codes.
     */
    public int getTl_state() {
        return tl_state;
    }

    public void setTl_state(int tl_state) {
        this.tl_state = tl_state;
    }

    public long getTl_showcount() {
        return tl_showcount;
    }

    public void setTl_showcount(long tl_showcount) {
        this.tl_showcount = tl_showcount;
    }

    public long getTl_updatatime() {
        return tl_updatatime;
    }

    public void setTl_updatatime(long tl_updatatime) {
        this.tl_updatatime = tl_updatatime;
    }

    /**
     * userInfo, difficultyInfo and assortmentInfo are filled independently of tl_user_id, tl_dy_id
     * and tl_at_id; setting an id does not load or change the matching object.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * tl_isbanner defaults to 0, so a course is not a banner unless it is set to 1, yet
     * tl_br_image is still required to be non-null either way.
     */
    public int getTl_isbanner() {
        return tl_isbanner;
    }

    public void setTl_isbanner(int tl_isbanner) {
        this.tl_isbanner = tl_isbanner;
    }

    public String getTl_br_image() {
        return tl_br_image;
    }

    public void setTl_br_image(String tl_br_image) {
        this.tl_br_image = tl_br_image;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public DifficultyInfo getDifficultyInfo() {
        return difficultyInfo;
    }

    public void setDifficultyInfo(DifficultyInfo difficultyInfo) {
        this.difficultyInfo = difficultyInfo;
    }

    public AssortmentInfo getAssortmentInfo() {
        return assortmentInfo;
    }

    public void setAssortmentInfo(AssortmentInfo assortmentInfo) {
        this.assortmentInfo = assortmentInfo;
    }

    public long getTl_id() {
        return tl_id;
    }

    public void setTl_id(long tl_id) {
        this.tl_id = tl_id;
    }

    public String getTl_name() {
        return tl_name;
    }

    public void setTl_name(String tl_name) {
        this.tl_name = tl_name;
    }

    public long getTl_user_id() {
        return tl_user_id;
    }

    public void setTl_user_id(long tl_user_id) {
        this.tl_user_id = tl_user_id;
    }

    public String getTl_image() {
        return tl_image;
    }

    public void setTl_image(String tl_image) {
        this.tl_image = tl_image;
    }

    /**
     * tl_showtype starts at 0, which is neither of its two documented values, so callers must set
     * it explicitly.
     */
    public int getTl_showtype() {
        return tl_showtype;
    }

    public void setTl_showtype(int tl_showtype) {
        this.tl_showtype = tl_showtype;
    }

    public int getTl_iselite() {
        return tl_iselite;
    }

    public void setTl_iselite(int tl_iselite) {
        this.tl_iselite = tl_iselite;
    }

    public long getTl_at_id() {
        return tl_at_id;
    }

    public void setTl_at_id(long tl_at_id) {
        this.tl_at_id = tl_at_id;
    }

    public long getTl_dy_id() {
        return tl_dy_id;
    }

    public void setTl_dy_id(long tl_dy_id) {
        this.tl_dy_id = tl_dy_id;
    }

    public long getTl_newtime() {
        return tl_newtime;
    }

    public void setTl_newtime(long tl_newtime) {
        this.tl_newtime = tl_newtime;
    }
}
