/*
 * App release record with an id, name, packge string, numeric vercode, display vername, download
 * url and updatetime. Under NON_NULL the four strings are dropped from the JSON when null. The
 * three long fields are always written, as 0 when never set.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 应用版本信息
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class AppInfo {
    private long app_id;
    private String name;
    private String packge;
    /**
     * Numeric, unlike vername, so two records can be compared by value.
     */
    private long vercode;
    private String vername;
    private String url;
    /**
     * A bare long rather than a Date, so it serializes as a plain number whose unit is set by
     * whoever fills it.
     */
    private long updatetime;

    public long getApp_id() {
        return app_id;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackge() {
        return packge;
    }

    public void setPackge(String packge) {
        this.packge = packge;
    }

    public long getVercode() {
        return vercode;
    }

    public void setVercode(long vercode) {
        this.vercode = vercode;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
