/*
 * Full lesson record that inherits the StudyTutorial fields and adds text, a video string, a long
 * video time and an embedded UserInfo. NON_NULL drops null strings and a null userInfo;
 * sl_videotime is a primitive and always written.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;

/**
 * 课时详情
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IStudyTutorial extends StudyTutorial {
    private String sl_txt;
    private String sl_video;
    private long sl_videotime;
    private UserInfo userInfo;

    public String getSl_txt() {
        return sl_txt;
    }

    public void setSl_txt(String sl_txt) {
        this.sl_txt = sl_txt;
    }

    public String getSl_video() {
        return sl_video;
    }

    public void setSl_video(String sl_video) {
        this.sl_video = sl_video;
    }

    public long getSl_videotime() {
        return sl_videotime;
    }

    public void setSl_videotime(long sl_videotime) {
        this.sl_videotime = sl_videotime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
