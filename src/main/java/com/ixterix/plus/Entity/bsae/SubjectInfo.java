/*
 * Describes one subject record for Jackson output, pairing display strings with numeric
 * timestamps, a state code and a show counter. JSON keys mirror the getter names.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * NON_NULL drops only null strings; the two long times, ts_state and ts_showcount always appear,
 * as 0 when never set.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class SubjectInfo {
	private long ts_id;
	
	private String ts_name;
	
	/**
	 * ts_tutorial_id is a String, unlike the long ts_id, so it is the one id field here that
	 * NON_NULL can drop when unset.
	 */
	private String ts_tutorial_id;
	
	private String ts_image;
	
	/*
	 * 创建时间
	 * */
	private long ts_newtime;
	
	/*
	 * 更新时间
	 * */
	private long ts_updatatime;
	
	/*
	 * 状态
	 * */
	private int ts_state;
	
	/*
	 * 展示次数
	 * */
	private long ts_showcount;

	public long getTs_showcount() {
		return ts_showcount;
	}

	public void setTs_showcount(long ts_showcount) {
		this.ts_showcount = ts_showcount;
	}

	public String getTs_image() {
		return ts_image;
	}

	public void setTs_image(String ts_image) {
		this.ts_image = ts_image;
	}

	public long getTs_id() {
		return ts_id;
	}

	public void setTs_id(long ts_id) {
		this.ts_id = ts_id;
	}

	public String getTs_name() {
		return ts_name;
	}

	public void setTs_name(String ts_name) {
		this.ts_name = ts_name;
	}

	public String getTs_tutorial_id() {
		return ts_tutorial_id;
	}

	public void setTs_tutorial_id(String ts_tutorial_id) {
		this.ts_tutorial_id = ts_tutorial_id;
	}

	public long getTs_newtime() {
		return ts_newtime;
	}

	public void setTs_newtime(long ts_newtime) {
		this.ts_newtime = ts_newtime;
	}

	public long getTs_updatatime() {
		return ts_updatatime;
	}

	public void setTs_updatatime(long ts_updatatime) {
		this.ts_updatatime = ts_updatatime;
	}


	public int getTs_state() {
		return ts_state;
	}

	public void setTs_state(int ts_state) {
		this.ts_state = ts_state;
	}
}
