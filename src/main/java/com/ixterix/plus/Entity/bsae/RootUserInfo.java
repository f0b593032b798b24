/*
 * Groups an IUserInfo with lists of TeamInfo and UserTitleInfo so they serialize together as one
 * Jackson object. Any part left null is left out of the output.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.team.TeamInfo;
import com.ixterix.plus.Entity.bsae.userinfo.IUserInfo;

import java.util.List;

@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class RootUserInfo {
	/**
	 * Declared as the IUserInfo interface; Jackson writes the runtime object's properties under
	 * the key userInfol, taken from the getter.
	 */
	private IUserInfo userInfol;
	
	private List<TeamInfo> teamInfos;
	
	private List<UserTitleInfo> userTitleInfos;

	public IUserInfo getUserInfol() {
		return userInfol;
	}

	public void setUserInfol(IUserInfo userInfol) {
		this.userInfol = userInfol;
	}

	public List<TeamInfo> getTeamInfos() {
		return teamInfos;
	}

	public void setTeamInfos(List<TeamInfo> teamInfos) {
		this.teamInfos = teamInfos;
	}

	public List<UserTitleInfo> getUserTitleInfos() {
		return userTitleInfos;
	}

	public void setUserTitleInfos(List<UserTitleInfo> userTitleInfos) {
		this.userTitleInfos = userTitleInfos;
	}

}
