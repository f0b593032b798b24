/*
 * Describes one level, with a long id, a name and int level and experience values, serialized by
 * Jackson with a null name left out.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class LevelInfo {
	private long ll_id;
	
	private String ll_name;
	
	/**
	 * ll_level and ll_exp are int while ll_id is long; values that were never set serialize as 0.
	 */
	private int ll_level;
	
	private int ll_exp;

	public String getLl_name() {
		return ll_name;
	}

	public void setLl_name(String ll_name) {
		this.ll_name = ll_name;
	}

	public long getLl_id() {
		return ll_id;
	}

	public void setLl_id(long ll_id) {
		this.ll_id = ll_id;
	}



	public int getLl_level() {
		return ll_level;
	}

	public void setLl_level(int ll_level) {
		this.ll_level = ll_level;
	}

	public int getLl_exp() {
		return ll_exp;
	}

	public void setLl_exp(int ll_exp) {
		this.ll_exp = ll_exp;
	}
}
