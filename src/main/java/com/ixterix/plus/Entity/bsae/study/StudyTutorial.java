/*
 * Lesson entry inside a directory listing, also used as the base of IStudyTutorial. It holds the
 * lesson id, sl_st_id, name, image, an int position and show type, and two long counters. Under
 * NON_NULL only sl_name and sl_image can drop out; the six numeric fields always appear, as 0 when
 * never set.
 */
package com.ixterix.plus.Entity.bsae.study;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 目录中的课时
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class StudyTutorial {
    private long sl_id;
    private long sl_st_id;
    private String sl_name;
    private String sl_image;
    /**
     * Plain int. Nothing here checks for duplicates or gaps between lessons.
     */
    private int sl_position;
    /**
     * An int code whose values are set by callers; no check is made here.
     */
    private int sl_showtype;
    /**
     * Both counters are longs, so a fresh object reports 0 for each rather than omitting them.
     */
    private long sl_showcount;
    private long sl_unlockcount;

    public long getSl_id() {
        return sl_id;
    }

    public void setSl_id(long sl_id) {
        this.sl_id = sl_id;
    }

    public long getSl_st_id() {
        return sl_st_id;
    }

    public void setSl_st_id(long sl_st_id) {
        this.sl_st_id = sl_st_id;
    }

    public String getSl_name() {
        return sl_name;
    }

    public void setSl_name(String sl_name) {
        this.sl_name = sl_name;
    }

    public String getSl_image() {
        return sl_image;
    }

    public void setSl_image(String sl_image) {
        this.sl_image = sl_image;
    }

    public int getSl_position() {
        return sl_position;
    }

    public void setSl_position(int sl_position) {
        this.sl_position = sl_position;
    }

    public int getSl_showtype() {
        return sl_showtype;
    }

    public void setSl_showtype(int sl_showtype) {
        this.sl_showtype = sl_showtype;
    }

    public long getSl_showcount() {
        return sl_showcount;
    }

    public void setSl_showcount(long sl_showcount) {
        this.sl_showcount = sl_showcount;
    }

    public long getSl_unlockcount() {
        return sl_unlockcount;
    }

    public void setSl_unlockcount(long sl_unlockcount) {
        this.sl_unlockcount = sl_unlockcount;
    }
}
