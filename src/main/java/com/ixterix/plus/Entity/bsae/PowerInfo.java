/*
 * Holds a long id with role and name strings as a plain bean; without NON_NULL, null strings
 * follow the mapper's default inclusion rule.
 */
package com.ixterix.plus.Entity.bsae;

public class PowerInfo {
	private long p_id;
	
	private String p_role;
	
	private String p_name;

	public String getP_name() {
		return p_name;
	}

	public void setP_name(String p_name) {
		this.p_name = p_name;
	}

	public long getP_id() {
		return p_id;
	}

	public void setP_id(long p_id) {
		this.p_id = p_id;
	}

	public String getP_role() {
		return p_role;
	}

	public void setP_role(String p_role) {
		this.p_role = p_role;
	}
}
