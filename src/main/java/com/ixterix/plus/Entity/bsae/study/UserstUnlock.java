/*
 * Mirrors UserslUnlock with user_st_id in place of user_sl_id. Its three longs are always
 * serialized, as 0 when never set.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 用户解锁目录记录
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserstUnlock {
    private long user_st_id;
    private long userst_userid;
    /**
     * Bare long with no unit in this class; its unit is set by the code that fills it.
     */
    private long userst_unlocktime;

    public long getUser_st_id() {
        return user_st_id;
    }

    public void setUser_st_id(long user_st_id) {
        this.user_st_id = user_st_id;
    }

    public long getUserst_userid() {
        return userst_userid;
    }

    public void setUserst_userid(long userst_userid) {
        this.userst_userid = userst_userid;
    }

    public long getUserst_unlocktime() {
        return userst_unlocktime;
    }

    public void setUserst_unlocktime(long userst_unlocktime) {
        this.userst_unlocktime = userst_unlocktime;
    }
}
