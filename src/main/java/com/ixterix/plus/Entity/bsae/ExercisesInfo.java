/*
 * Carries one exercise record as a Jackson bean: numeric id, type and count fields plus several
 * optional strings, with JSON keys that mirror the getter names.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Under NON_NULL, an exercise whose strings are all unset serializes with only es_id, es_type and
 * es_count, each 0 by default.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class ExercisesInfo {
	private long es_id;

	private String   es_name;

	private String es_image;

	/**
	 * es_type is an int and es_count a long; neither can be null, so a value that was never set
	 * cannot be told apart from a real 0.
	 */
	private int  es_type;
	
	private long es_count;
	
	private String es_dowurl;
	
	private String es_subject;
	
	private String es_txt;

	private String es_result;

	public String getEs_result() {
		return es_result;
	}

	public void setEs_result(String es_result) {
		this.es_result = es_result;
	}

	public long getEs_id() {
		return es_id;
	}

	public void setEs_id(long es_id) {
		this.es_id = es_id;
	}

	public String getEs_name() {
		return es_name;
	}

	public void setEs_name(String es_name) {
		this.es_name = es_name;
	}

	public String getEs_image() {
		return es_image;
	}

	public void setEs_image(String es_image) {
		this.es_image = es_image;
	}

	public int getEs_type() {
		return es_type;
	}

	public void setEs_type(int es_type) {
		this.es_type = es_type;
	}

	public long getEs_count() {
		return es_count;
	}

	public void setEs_count(long es_count) {
		this.es_count = es_count;
	}

	public String getEs_dowurl() {
		return es_dowurl;
	}

	public void setEs_dowurl(String es_dowurl) {
		this.es_dowurl = es_dowurl;
	}

	public String getEs_subject() {
		return es_subject;
	}

	public void setEs_subject(String es_subject) {
		this.es_subject = es_subject;
	}

	public String getEs_txt() {
		return es_txt;
	}

	public void setEs_txt(String es_txt) {
		this.es_txt = es_txt;
	}
}
