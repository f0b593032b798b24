/*
 * Title record with an id, name and image string. Under NON_NULL, unset ut_name and ut_image are
 * omitted, while ut_id always appears, as 0 when never set.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 称号
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class UserTitleInfo {
    private long ut_id;
    private String ut_name;
    private String ut_image;

    public long getUt_id() {
        return ut_id;
    }

    public void setUt_id(long ut_id) {
        this.ut_id = ut_id;
    }

    public String getUt_name() {
        return ut_name;
    }

    public void setUt_name(String ut_name) {
        this.ut_name = ut_name;
    }

    public String getUt_image() {
        return ut_image;
    }

    public void setUt_image(String ut_image) {
        this.ut_image = ut_image;
    }
}
