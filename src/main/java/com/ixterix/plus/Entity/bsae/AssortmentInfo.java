/*
 * Carries one assortment's id, display strings and a nested list of DifficultyInfo entries as a
 * Jackson bean. JSON keys come from the getter names, so getAt_bakcolor yields at_bakcolor.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

/**
 * NON_NULL leaves out any string or the list while it is null, but at_id is a primitive and is
 * always written, as 0 if unset.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class AssortmentInfo {
	private long at_id;
	private String at_name;
	private String at_bakcolor;
	private String at_fontcolor;
	private String at_image;

	/**
	 * The getter and setter pass this reference straight through, so a caller that changes the
	 * list changes this object's contents.
	 */
	private List<DifficultyInfo> difficultyInfoList;

	public String getAt_image() {
		return at_image;
	}

	public void setAt_image(String at_image) {
		this.at_image = at_image;
	}

	public String getAt_bakcolor() {
		return at_bakcolor;
	}

	public void setAt_bakcolor(String at_bakcolor) {
		this.at_bakcolor = at_bakcolor;
	}

	public String getAt_fontcolor() {
		return at_fontcolor;
	}

	public void setAt_fontcolor(String at_fontcolor) {
		this.at_fontcolor = at_fontcolor;
	}

	public List<DifficultyInfo> getDifficultyInfoList() {
		return difficultyInfoList;
	}

	public void setDifficultyInfoList(List<DifficultyInfo> difficultyInfoList) {
		this.difficultyInfoList = difficultyInfoList;
	}

	public long getAt_id() {
		return at_id;
	}

	public void setAt_id(long at_id) {
		this.at_id = at_id;
	}

	public String getAt_name() {
		return at_name;
	}

	public void setAt_name(String at_name) {
		this.at_name = at_name;
	}
}
