/*
 * Generic response envelope with a status code, message, payload of type T, a paging flag and
 * extra text. Under NON_NULL, msg, data and teamTxt are left out of the JSON when null. status and
 * hasNextPage are primitives, so they are always written.
 */
package com.ixterix.plus.Entity.Base;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 接口统一返回结构
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ResultInfo<T> {
    private int status;
    private String msg;
    private T data;
    private boolean hasNextPage;
    private String teamTxt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Jackson reads this is-prefixed getter as a property named hasNextPage.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getTeamTxt() {
        return teamTxt;
    }

    public void setTeamTxt(String teamTxt) {
        this.teamTxt = teamTxt;
    }
}
