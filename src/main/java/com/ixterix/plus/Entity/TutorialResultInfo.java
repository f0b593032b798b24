/*
 * Carries a long sign and a boolean collect for a tutorial's sign-in and favorite state; both are
 * primitives, so both always appear in the JSON, defaulting to 0 and false.
 */
package com.ixterix.plus.Entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 签到和收藏
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class TutorialResultInfo {
    private long sign;
    private boolean collect;

    public long getSign() {
        return sign;
    }

    public void setSign(long sign) {
        this.sign = sign;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

}
