/*
 * Lists tutorial subjects page by page and increments a subject's count by id. Each result uses
 * ResultInfo status codes, and data is attached only when rows exist or an update succeeds.
 */
package com.ixterix.plus.Service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.ixterix.plus.Dao.SubjectDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.SubjectInfo;
import com.ixterix.plus.Service.TutorialSubjectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TutorialSubjectServiceImpl implements TutorialSubjectService {

    @Autowired
    private SubjectDao subjectDao;

    /**
     * Pages through every subject using the thread-local paging of PageHelper, cleared straight
     * after the query. An empty page leaves NO_DATA, and unlike the ranking methods no hasNextPage
     * is set.
     */
    @Override
    public ResultInfo<List<SubjectInfo>> LoadAllSubject(int pageNum) {
        ResultInfo<List<SubjectInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
        List<SubjectInfo> subjectInfos = subjectDao.LoadAllSubject();
        PageHelper.clearPage();
        PageInfo pageInfo = new PageInfo(subjectInfos, 20);
        if (pageInfo.getList().size() > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            resultInfo.setMsg("");
            resultInfo.setData(pageInfo.getList());
        }

        return resultInfo;
    }

    /**
     * The status depends only on the DAO's affected-row count: above zero means REQUEST_SUCCESS
     * and anything else means REQUEST_ERROR. For example, an id that matches no subject returns 0
     * and therefore an error.
     */
    @Override
    public ResultInfo addSubjectCount(long id) {
        ResultInfo resultInfo = new ResultInfo<>();

        int i = subjectDao.addSubjectCount(id);
        resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
        if (i > 0) {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
        }
        return resultInfo;
    }
}
