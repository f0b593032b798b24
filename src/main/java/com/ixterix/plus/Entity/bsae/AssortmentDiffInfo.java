/*
 * Pairs two long ids, af_diff_id and af_assort_id, in a bean that Jackson reads through its
 * getters and setters.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * NON_NULL never drops either field: both are primitives, so an unset id is written as 0.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class AssortmentDiffInfo {
	private long af_diff_id;
	private long af_assort_id;

	public long getAf_diff_id() {
		return af_diff_id;
	}

	public void setAf_diff_id(long af_diff_id) {
		this.af_diff_id = af_diff_id;
	}

	public long getAf_assort_id() {
		return af_assort_id;
	}

	public void setAf_assort_id(long af_assort_id) {
		this.af_assort_id = af_assort_id;
	}
}
