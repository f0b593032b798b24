/*
 * Records one grant of a permission key to a user, linking the user id and the key id with a
 * creation time. All four fields are primitive longs that default to 0, so the NON_NULL setting
 * never drops any of them from JSON.
 */
package com.ixterix.plus.Entity.bsae.userinfo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class UserPowerInfo {

    /**
     * ur_id : 编号
     */
    private long ur_id;
    /**
     * ur_user : 授权用户ID
     */
    private long ur_user;
    /**
     * ur_power : 授权Key编号
     */
    private long ur_power;
    /**
     * ur_time : 创建时间
     */
    private long ur_time;

    public long getUr_id() {
        return ur_id;
    }

    public void setUr_id(long ur_id) {
        this.ur_id = ur_id;
    }

    public long getUr_user() {
        return ur_user;
    }

    public void setUr_user(long ur_user) {
        this.ur_user = ur_user;
    }

    public long getUr_power() {
        return ur_power;
    }

    public void setUr_power(long ur_power) {
        this.ur_power = ur_power;
    }

    public long getUr_time() {
        return ur_time;
    }

    public void setUr_time(long ur_time) {
        this.ur_time = ur_time;
    }
}
