/*
 * Represents one collect record: long ids, int state and type codes and a long add time. It can
 * also hold nested TutorialInfo and StudyTutorial objects, so one Jackson response can carry them
 * together.
 */
package com.ixterix.plus.Entity.bsae;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.study.StudyTutorial;
import com.ixterix.plus.Entity.bsae.tutorial.TutorialInfo;

/**
 * The nested objects are left out while null, but every numeric field is always written, as 0 if
 * unset.
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class TutorialCollectInfo {
	private long ct_id;
	
	private long ct_tl_id;
	
	private long ct_user_id;
	
	private int ct_state;

	/**
	 * ct_state and ct_type are int codes with no range check in their setters, so any value is
	 * stored as given.
	 */
	private int ct_type;
	/*
	 * 添加时间
	 * */
	private long ct_newtime;

	/**
	 * Set separately from ct_tl_id; this class does not check that the two agree.
	 */
	private TutorialInfo tutorialInfo;

	private StudyTutorial studyTutorial;

	public TutorialInfo getTutorialInfo() {
		return tutorialInfo;
	}

	public void setTutorialInfo(TutorialInfo tutorialInfo) {
		this.tutorialInfo = tutorialInfo;
	}

	public StudyTutorial getStudyTutorial() {
		return studyTutorial;
	}

	public void setStudyTutorial(StudyTutorial studyTutorial) {
		this.studyTutorial = studyTutorial;
	}

	public long getCt_id() {
		return ct_id;
	}

	public void setCt_id(long ct_id) {
		this.ct_id = ct_id;
	}

	public long getCt_tl_id() {
		return ct_tl_id;
	}

	public void setCt_tl_id(long ct_tl_id) {
		this.ct_tl_id = ct_tl_id;
	}

	public long getCt_user_id() {
		return ct_user_id;
	}

	public void setCt_user_id(long ct_user_id) {
		this.ct_user_id = ct_user_id;
	}

	public int getCt_state() {
		return ct_state;
	}

	public void setCt_state(int ct_state) {
		this.ct_state = ct_state;
	}

	public int getCt_type() {
		return ct_type;
	}

	public void setCt_type(int ct_type) {
		this.ct_type = ct_type;
	}

	public long getCt_newtime() {
		return ct_newtime;
	}

	public void setCt_newtime(long ct_newtime) {
		this.ct_newtime = ct_newtime;
	}
}
