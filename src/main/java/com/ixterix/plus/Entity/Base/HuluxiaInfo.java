/*
 * Holds the status and url that ToolUtils.formUpload parses from the upload server's JSON reply.
 */
package com.ixterix.plus.Entity.Base;

/**
 * 图床上传返回数据
 */
public class HuluxiaInfo {
    private int status;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
