/*
 * Scan-to-login payload with a login id, a login URL and an image string. ToolUtils.createQrCode
 * yields Base64 PNG text. Any of the three left null is omitted from the JSON.
 */
package com.ixterix.plus.Entity.bsae.userinfo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 扫码登录二维码
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class QrCode {
    private String loginId;
    private String loginUrl;
    private String image;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
