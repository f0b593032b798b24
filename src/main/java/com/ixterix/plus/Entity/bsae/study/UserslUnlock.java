/*
 * Unlock record made of three longs: user_sl_id, the user id and an unlock time. None of them can
 * be null, so NON_NULL never omits a field.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 用户解锁课时记录
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserslUnlock {
    private long user_sl_id;
    private long usersl_userid;
    /**
     * Bare long with no unit in this class; the code that fills it decides the unit.
     */
    private long usersl_unlocktime;

    public long getUser_sl_id() {
        return user_sl_id;
    }

    public void setUser_sl_id(long user_sl_id) {
        this.user_sl_id = user_sl_id;
    }

    public long getUsersl_userid() {
        return usersl_userid;
    }

    public void setUsersl_userid(long usersl_userid) {
        this.usersl_userid = usersl_userid;
    }

    public long getUsersl_unlocktime() {
        return usersl_unlocktime;
    }

    public void setUsersl_unlocktime(long usersl_unlocktime) {
        this.usersl_unlocktime = usersl_unlocktime;
    }
}
