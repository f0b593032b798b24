/*
 * Serves paged study-time rankings: a daily ranking for yesterday and an overall ranking drawn
 * from user records. Each method starts PageHelper paging on the current thread immediately before
 * one DAO query, so that only that query is limited to DATA_COUNT rows of page pageNum. Paging is
 * cleared right after, so later queries on the same thread are not paged. The results are wrapped
 * in PageInfo to work out hasNextPage, which is set on the response even when the page is empty.
 */
package com.ixterix.plus.Service.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.ixterix.plus.Dao.StudyTimeRankDao;
import com.ixterix.plus.Dao.UserDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.study.StudyTimeRankInfo;
import com.ixterix.plus.Entity.bsae.userinfo.UserInfo;
import com.ixterix.plus.Service.StudyTimeRankService;
import com.ixterix.plus.Utils.DateUtils;

import java.util.List;

import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.select.Select;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StudyTimeRankServiceImpl implements StudyTimeRankService {


    @Autowired
    private StudyTimeRankDao studyTimeRankDao;

    @Autowired
    private UserDao userDao;

    /**
     * Ranks study time for yesterday's date, as given by DateUtils.yesterday(), one page at a
     * time.
     */
    @Override
    public ResultInfo<List<StudyTimeRankInfo>> LoadDayStudyTimeRank(int pageNum) {
        ResultInfo<List<StudyTimeRankInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        // The returned Page is kept only so it can be closed after the query.
        Page<Object> objects = PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<StudyTimeRankInfo> studyTimeRankInfos = studyTimeRankDao.LoadDayStudyTimeRank(DateUtils.yesterday());
        // Closing the Page clears PageHelper's thread-local paging, just as clearPage does in the
        // other methods.
        objects.close();
        // The 20 is the number of navigation page numbers PageInfo computes; it does not change
        // the page size.
        PageInfo pageInfo = new PageInfo(studyTimeRankInfos, 20);
        if (studyTimeRankInfos.size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(pageInfo.getList());
        }

        // Set outside the size check, so an empty page still reports whether another page follows.
        resultInfo.setHasNextPage(pageInfo.isHasNextPage());

        return resultInfo;
    }

    public static void main(String[] args) {
        try {

            Statement stmt = CCJSqlParserUtil.parse("SELECT * FROM USER u INNER JOIN userlevel ul LEFT JOIN team ON team.tm_id = u.user_teamid LEFT JOIN usertitle ON usertitle.ut_id = u.user_titleid LEFT JOIN userpower ON userpower.ur_user = u.user_id LEFT JOIN powerrole ON powerrole.p_id = userpower.ur_power WHERE u.user_level = ul.ll_level");
            Select selectStatement = (Select) stmt;
            System.out.println(selectStatement.getSelectBody());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Overall study-time ranking taken from user records, paged the same way as the daily ranking.
     */
    @Override
    public ResultInfo<List<UserInfo>> LoadStudtTimeRank(int pageNum) {
        ResultInfo<List<UserInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<UserInfo> userInfos = userDao.LoadStudtTimeRank();
        // Clearing right after the query keeps paging from leaking onto later queries on this
        // thread.
        PageHelper.clearPage();
        PageInfo pageInfo = new PageInfo(userInfos, 20);
        if (userInfos.size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(pageInfo.getList());
        }

        resultInfo.setHasNextPage(pageInfo.isHasNextPage());

        return resultInfo;
    }
}
