/*
 * Client log entry with a numeric id, message, type label and a java.util.Date time. Unlike the
 * bsae entities, it has no NON_NULL setting, so null fields keep the mapper's default handling.
 */
package com.ixterix.plus.Entity;

import java.util.Date;

/**
 * 客户端日志
 */
public class Log {
    private long lg_id;
    //日志内容
    private String msg;
    //日志类型
    private String type;
    private Date time;

    public long getLg_id() {
        return lg_id;
    }

    public void setLg_id(long lg_id) {
        this.lg_id = lg_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
