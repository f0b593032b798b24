/*
 * Extends the course list entry with detail data: body text, a video link, the video's length and
 * size, and a linked exercise set. When a Bean Validation validator checks an instance, the
 * constraints declared in TutorialInfo are checked together with the ones here.
 */
package com.ixterix.plus.Entity.bsae.tutorial;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.ExercisesInfo;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;

/**
 * 详情
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DetailsTutorialInfo extends TutorialInfo {

    @NotNull(message = "内容不能为null!")
    @Length(min=1, message="内容不能为空!")
    private String tl_txt;

    public ExercisesInfo getExercisesInfo() {
        return exercisesInfo;
    }

    public void setExercisesInfo(ExercisesInfo exercisesInfo) {
        this.exercisesInfo = exercisesInfo;
    }

    /**
     * The exercise object and tl_es_id are separate fields; setting one leaves the other
     * unchanged.
     */
    private ExercisesInfo exercisesInfo;
    public long getTl_es_id() {
        return tl_es_id;
    }

    public void setTl_es_id(long tl_es_id) {
        this.tl_es_id = tl_es_id;
    }

    private long tl_es_id;


    @NotNull(message = "视频连接不能为null!")
    @Length(min=1, message="视频连接不能为空!")
    private String tl_video;
    @Min(value=1L, message="视频时长错误!")
    private int tl_videotime;
    @Min(value=1L, message="视频大小错误!")
    private long tl_videosize;

    public String getTl_txt() {
        return tl_txt;
    }

    public void setTl_txt(String tl_txt) {
        this.tl_txt = tl_txt;
    }

    public String getTl_video() {
        return tl_video;
    }

    public void setTl_video(String tl_video) {
        this.tl_video = tl_video;
    }

    public int getTl_videotime() {
        return tl_videotime;
    }

    public void setTl_videotime(int tl_videotime) {
        this.tl_videotime = tl_videotime;
    }

    public long getTl_videosize() {
        return tl_videosize;
    }

    public void setTl_videosize(long tl_videosize) {
        this.tl_videosize = tl_videosize;
    }
}
