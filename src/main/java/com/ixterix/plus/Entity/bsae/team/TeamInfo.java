/*
 * Holds one team's data as a plain bean: every field is read and written only through its getter
 * and setter, with no logic or checks in between. The class-level Jackson setting leaves out null
 * properties when serializing, which here can only affect the five String fields; tm_id, tm_weight
 * and tm_state are primitives and are always written, as 0 when unset.
 */
package com.ixterix.plus.Entity.bsae.team;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class TeamInfo {

    /**
     * tm_id : 编号
     */
    private long tm_id;
    /**
     * tm_image : 小队图标
     */
    private String tm_image;
    /**
     * tm_txt : 小队说明
     */
    private String tm_txt;
    /**
     * tm_name : 小队名称
     */
    private String tm_name;
    /**
     * tm_groupkey : 登录组ID
     */
    private String tm_groupkey;

    /**
     * tm_color is declared further down but behaves like the other String fields: an unset color
     * stays null and is dropped from JSON output.
     */
    public String getTm_color() {
        return tm_color;
    }

    public void setTm_color(String tm_color) {
        this.tm_color = tm_color;
    }

    /**
     * tm_color : 小队卡片颜色
     */
    private String tm_color;
    /**
     * tm_weight : 权重
     */
    private int tm_weight;

    public int getTm_weight() {
        return tm_weight;
    }

    public void setTm_weight(int tm_weight) {
        this.tm_weight = tm_weight;
    }

    /**
     * tm_state : 状态
     */
    private int tm_state;

    public String getTm_groupkey() {
        return tm_groupkey;
    }

    public void setTm_groupkey(String tm_groupkey) {
        this.tm_groupkey = tm_groupkey;
    }

    public String getTm_name() {
        return tm_name;
    }

    public void setTm_name(String tm_name) {
        this.tm_name = tm_name;
    }

    public long getTm_id() {
        return tm_id;
    }

    public void setTm_id(long tm_id) {
        this.tm_id = tm_id;
    }

    public String getTm_image() {
        return tm_image;
    }

    public void setTm_image(String tm_image) {
        this.tm_image = tm_image;
    }

    public String getTm_txt() {
        return tm_txt;
    }

    public void setTm_txt(String tm_txt) {
        this.tm_txt = tm_txt;
    }

    public int getTm_state() {
        return tm_state;
    }

    public void setTm_state(int tm_state) {
        this.tm_state = tm_state;
    }
}
