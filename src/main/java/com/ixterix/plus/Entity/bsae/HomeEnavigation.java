/*
 * Holds one navigation entry's id, name, int type and image string as a plain bean.
 */
package com.ixterix.plus.Entity.bsae;

/**
 * This class has no NON_NULL annotation, so null strings follow the mapper's default inclusion
 * rule.
 */
public class HomeEnavigation {
	private long na_id;
	
	private String na_name;
	
	private int na_type;
	
	private String ns_image;

	public long getNa_id() {
		return na_id;
	}

	public void setNa_id(long na_id) {
		this.na_id = na_id;
	}

	public String getNa_name() {
		return na_name;
	}

	public void setNa_name(String na_name) {
		this.na_name = na_name;
	}

	public int getNa_type() {
		return na_type;
	}

	public void setNa_type(int na_type) {
		this.na_type = na_type;
	}

	public String getNs_image() {
		return ns_image;
	}

	public void setNs_image(String ns_image) {
		this.ns_image = ns_image;
	}
}
