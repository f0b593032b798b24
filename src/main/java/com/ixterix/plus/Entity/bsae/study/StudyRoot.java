/*
 * Directory entry with an id, name, image and text. st_id is the only primitive, so it always
 * appears in the JSON; the three strings are dropped when null under NON_NULL.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 学习目录
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class StudyRoot {
    private long st_id;
    private String st_name;
    private String st_image;
    private String st_txt;

    public long getSt_id() {
        return st_id;
    }

    public void setSt_id(long st_id) {
        this.st_id = st_id;
    }

    public String getSt_name() {
        return st_name;
    }

    public void setSt_name(String st_name) {
        this.st_name = st_name;
    }

    public String getSt_image() {
        return st_image;
    }

    public void setSt_image(String st_image) {
        this.st_image = st_image;
    }

    public String getSt_txt() {
        return st_txt;
    }

    public void setSt_txt(String st_txt) {
        this.st_txt = st_txt;
    }
}
