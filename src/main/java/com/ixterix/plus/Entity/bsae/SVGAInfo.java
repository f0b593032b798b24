/*
 * Animation payload with an svgaUrl, key and text, plus a boolean image flag with imageKey and
 * imageUrl. NON_NULL removes any unset string. image is a primitive, so it always appears, as
 * false when never set.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * 排名变化动画
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SVGAInfo {
    private boolean image;
    private String key;
    private String svgaUrl;
    private String text;
    private String imageKey;
    private String imageUrl;

    /**
     * Jackson names this property image because of the is-prefixed getter.
     */
    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageKey() {
        return imageKey;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
