/*
 * Extends UserInfo with the fields of a user created through WeChat: an openid, a key, an account
 * state, ban timing, and a team id with a rank. Validating an instance also checks the inherited
 * UserInfo constraints, and both user_openid and key must hold at least one character. Every added
 * field other than those two Strings is a primitive, so these fields default to 0 and are always
 * written to JSON.
 */
package com.ixterix.plus.Entity.bsae.userinfo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * 根据微信 创建的用户
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IUserInfo extends UserInfo {

    /**
     * user_openid : 用户OPENID
     */
    @NotNull(message = "openid不能为null!")
    @Length(min=1, message="openid不能为空!")
    private String user_openid;
    /**
     * key : 解密的Key
     */
    @NotNull(message = "key不能为null!")
    @Length(min=1, message="key不能为空!")
    private String key;
    /**
     * user_state : 用户状态 0 正常 1限制登录 2封号
     */
    private int user_state;
    /**
     * user_sealtime：如果用户被封 存在封号预计时间  0为永久
     */
    private long user_sealtime;
    /**
     * user_sealstart：如果用户被封 存在封号开始时间
     */
    private long user_sealstart;
    //小队
    private long user_st_id;
    //小队排名
    private long user_sl_pos;

    /**
     * user_st_id is separate from the inherited user_teamid and teamInfo; setting one does not
     * update the others.
     */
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUser_openid() {
        return user_openid;
    }

    public void setUser_openid(String user_openid) {
        this.user_openid = user_openid;
    }

    public int getUser_state() {
        return user_state;
    }

    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }

    /**
     * Both ban times are plain longs that default to 0; nothing here compares them with the
     * current time or with user_state.
     */
    public long getUser_sealtime() {
        return user_sealtime;
    }

    public void setUser_sealtime(long user_sealtime) {
        this.user_sealtime = user_sealtime;
    }

    public long getUser_sealstart() {
        return user_sealstart;
    }

    public void setUser_sealstart(long user_sealstart) {
        this.user_sealstart = user_sealstart;
    }
}
