/*
 * Carries one tab's payload for a tab switch: a long NewTime and a list of AssortmentInfo. Jackson
 * leaves assortment out of the JSON while it is null, but always writes NewTime, because it is
 * primitive; it defaults to 0.
 */
package com.ixterix.plus.Entity;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.AssortmentInfo;

import java.util.List;

/**
 * 切换Tab
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HomeTabInfo {
    private long NewTime;
    private List<AssortmentInfo> assortment;

    public long getNewTime() {
        return NewTime;
    }

    public void setNewTime(long newTime) {
        NewTime = newTime;
    }

    public List<AssortmentInfo> getAssortment() {
        return assortment;
    }

    public void setAssortment(List<AssortmentInfo> assortment) {
        this.assortment = assortment;
    }

}
