/*
 * Holds one difficulty entry's id, name and two color strings for Jackson serialization. Each JSON
 * key comes from its getter name, so the mixed dy_ and dt_ prefixes carry over into the output.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Null name or color strings are left out of the output; dy_id is always present.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class DifficultyInfo {
	/*
     * 参数id
     * */
	private long dy_id;
	/*
     * 难度名称
     * */
	private String dy_name;
	/*
     * 字体颜色
     * */
	private String dt_fontcolor;
	/*
     * 背景颜色
     * */
	private String dt_bakcolor;

	public long getDy_id() {
		return dy_id;
	}

	public void setDy_id(long dy_id) {
		this.dy_id = dy_id;
	}



	public String getDy_name() {
		return dy_name;
	}

	public void setDy_name(String dy_name) {
		this.dy_name = dy_name;
	}

	public String getDt_fontcolor() {
		return dt_fontcolor;
	}

	public void setDt_fontcolor(String dt_fontcolor) {
		this.dt_fontcolor = dt_fontcolor;
	}

	public String getDt_bakcolor() {
		return dt_bakcolor;
	}

	public void setDt_bakcolor(String dt_bakcolor) {
		this.dt_bakcolor = dt_bakcolor;
	}
}
