/*
 * Carries a mini-program user's profile, progress and ranking data, together with optional nested
 * team, level, title and permission objects. Accessors store and return values directly, except
 * the two name setters, which pass the input through ToolUtils before storing it. The validation
 * constraints require a non-null name, head, city and year and a gender of 0 or 1; Jackson omits
 * any of these Strings, or the nested objects, when they are null.
 */
package com.ixterix.plus.Entity.bsae.userinfo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.ixterix.plus.Entity.bsae.LevelInfo;
import com.ixterix.plus.Entity.bsae.PowerInfo;
import com.ixterix.plus.Entity.bsae.UserTitleInfo;
import com.ixterix.plus.Entity.bsae.team.TeamInfo;
import com.ixterix.plus.Utils.ToolUtils;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * 用户
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
public class UserInfo {

    /**
     * user_id : 小程序用户ID
     */
    private long user_id= -2;
    /**
     * user_name : 用户名称
     */
    @NotNull(message = "用户名不能为null!")
    private String user_name;
    /**
     * user_head : 用户头像
     */
    @NotNull(message = "用户头像不能为null!")
    private String user_head;
    /**
     * user_gender : 用户性别
     */
    @Min(value=0, message="性别错误!")
    @Max(value=1, message="性别错误!")
    private int user_gender;

    public long getNextLevelExp() {
        return NextLevelExp;
    }

    public void setNextLevelExp(long nextLevelExp) {
        NextLevelExp = nextLevelExp;
    }

    private long NextLevelExp;

    /**
     * user_city and user_year only need to be non-null, so empty strings pass validation.
     */
    @NotNull(message = "用户所在地不能为null!")
    private String user_city;
    @NotNull(message = "用户日期不能为null!")
    private String user_year;

    public String getUser_year() {
        return user_year;
    }

    public void setUser_year(String user_year) {
        this.user_year = user_year;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Jackson maps the user_name property to this setter when reading JSON, so incoming names are
     * run through ToolUtils.NameDecode; the getter returns the stored result without converting it
     * back.
     */
    public void setUser_name(String user_name) {
        this.user_name = ToolUtils.NameDecode(user_name);
    }

    /**
     * Stores the ToolUtils.NameEncode result instead; whichever of the two setters runs last
     * decides what user_name holds.
     */
    public void setUser_nameEncode(String user_name) {
        this.user_name = ToolUtils.NameEncode(user_name);
    }


    /**
     * user_id starts at -2 rather than 0, so an object whose id was never set can be told apart
     * from one given id 0.
     */
    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public int getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(int user_gender) {
        this.user_gender = user_gender;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public long getUser_exp() {
        return user_exp;
    }

    public void setUser_exp(long user_exp) {
        this.user_exp = user_exp;
    }

    /**
     * user_teamid, the nested teamInfo and the team fields of IUserInfo are stored separately, and
     * this class does not keep them in step.
     */
    public int getUser_teamid() {
        return user_teamid;
    }

    public void setUser_teamid(int user_teamid) {
        this.user_teamid = user_teamid;
    }

    public long getUser_studytime() {
        return user_studytime;
    }

    public void setUser_studytime(long user_studytime) {
        this.user_studytime = user_studytime;
    }

    public long getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(long user_integral) {
        this.user_integral = user_integral;
    }

    public int getUser_titleid() {
        return user_titleid;
    }

    public void setUser_titleid(int user_titleid) {
        this.user_titleid = user_titleid;
    }

    /**
     * user_level : 小程序用户等级
     */
    private int user_level;
    /**
     * user_exp : 小程序用户当前经验
     */
    private long user_exp;

    public int getRankCount() {
        return RankCount;
    }

    public void setRankCount(int rankCount) {
        RankCount = rankCount;
    }

    private int RankCount;
    public TeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(TeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    private TeamInfo teamInfo;
    /**
     * user_teamid :  解码后的编号（0 为未选择小队 1为 M78  2为赛罗）
     */
    private int user_teamid;

    /**
     * user_studytime :  学习总时长
     */
    private long user_studytime;
    /**
     * user_integral :  学习积分
     */
    private long user_integral;

    /**
     * user_titleid and userTitleInfo, like user_level, user_exp and levelInfo, are independent
     * fields; setting an id does not load the matching object.
     */
    private int user_titleid;
    //排名
    public long ToalRankCount;

    public LevelInfo getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(LevelInfo levelInfo) {
        this.levelInfo = levelInfo;
    }

    private LevelInfo levelInfo;

    /**
     * ToalRankCount is public and also has accessors, so it can be changed directly without going
     * through the setter.
     */
    public long getToalRankCount() {
        return ToalRankCount;
    }

    public void setToalRankCount(long toalRankCount) {
        ToalRankCount = toalRankCount;
    }


    private UserTitleInfo userTitleInfo;


    public UserTitleInfo getUserTitleInfo() {
        return userTitleInfo;
    }

    public void setUserTitleInfo(UserTitleInfo userTitleInfo) {
        this.userTitleInfo = userTitleInfo;
    }

    /**
     * powerInfos stores the caller's list reference as given; a null list is omitted from JSON,
     * while an empty one is written.
     */
    private List<PowerInfo> powerInfos;

    public List<PowerInfo> getPowerInfos() {
        return powerInfos;
    }

    public void setPowerInfos(List<PowerInfo> powerInfos) {
        this.powerInfos = powerInfos;
    }
}
