/*
 * Toggles a user's collect mark on an item and pages through the collected items.
 * TutorialCollectId accepts type 0 or 1 and checks whether a collect row already exists for that
 * type, item and user. It then either flips the row's state with an update or inserts a new row
 * with state 1. On success, the data flag in the reply is true when the item ends up collected.
 * LoadTutorialCollect picks one of two DAO list queries by type and pages the result with
 * PageHelper.
 */
package com.ixterix.plus.Service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.ixterix.plus.Dao.TutorialCollectDao;
import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.bsae.TutorialCollectInfo;
import com.ixterix.plus.Service.CollectService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CollectServiceImpl implements CollectService {

    @Autowired
    private TutorialCollectDao tutorialCollectDao;

    @Override
    public ResultInfo<Boolean> TutorialCollectId(long userid, long id, int type) {
        ResultInfo<Boolean> resultInfo = new ResultInfo<>();
        // Only 0 and 1 are valid types. Anything else, such as 2 or -1, returns an error without
        // touching the database.
        if (type <= 1 && type >= 0) {
            TutorialCollectInfo tutorialCollectInfo = new TutorialCollectInfo();
            tutorialCollectInfo.setCt_newtime(System.currentTimeMillis());
            tutorialCollectInfo.setCt_tl_id(id);
            tutorialCollectInfo.setCt_user_id(userid);
            tutorialCollectInfo.setCt_type(type);
            // This first count only asks whether a row exists for the type, item and user. When it
            // is zero, the insert branch below runs.
            int count = tutorialCollectDao.LoadTutorialCollectExistId(type, id, userid);
            if (count > 0) {
                count = tutorialCollectDao.LoadTutorialCollectId(type, id, userid);
                // A positive count from LoadTutorialCollectId gives state 0 and a zero count gives
                // state 1. Repeated calls therefore alternate the stored row between the two
                // states, and state 0 is reported as uncollected.
                tutorialCollectInfo.setCt_state(0);
                if (count <= 0) {
                    tutorialCollectInfo.setCt_state(1);
                }
                int i = tutorialCollectDao.UpdateTutorialCollectId(tutorialCollectInfo);
                if (i <= 0) {
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                    if (tutorialCollectInfo.getCt_state() == 0) {
                        resultInfo.setMsg("取消收藏失败!");
                    } else {
                        resultInfo.setMsg("收藏失败!");
                    }
                    // On a failed write the data flag is set to true whatever state was attempted.
                    resultInfo.setData(true);
                    return resultInfo;
                }
            } else {
                // A new row always starts in state 1, so the first call for an item collects it.
                tutorialCollectInfo.setCt_state(1);
                int i = tutorialCollectDao.addTutorialCollectId(tutorialCollectInfo);
                if (i <= 0) {
                    resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
                    if (tutorialCollectInfo.getCt_state() == 0) {
                        resultInfo.setMsg("取消收藏失败!");
                    } else {
                        resultInfo.setMsg("收藏失败!");
                    }
                    resultInfo.setData(true);
                    return resultInfo;
                }
            }
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
            // State 0 replies with data false and state 1 with data true, so the client learns the
            // resulting mark.
            if (tutorialCollectInfo.getCt_state() == 0) {
                resultInfo.setData(false);
                resultInfo.setMsg("取消收藏成功!");
            } else {
                resultInfo.setData(true);
                resultInfo.setMsg("收藏成功!");
            }
            return resultInfo;
        } else {
            resultInfo.setStatus(BaseConifg.StateCode.REQUEST_ERROR);
            resultInfo.setMsg("type错误!");
            return resultInfo;
        }
    }

    @Override
    public ResultInfo<List<TutorialCollectInfo>> LoadTutorialCollect(int pageNum, long userid, int type) {
        ResultInfo<List<TutorialCollectInfo>> resultInfo = new ResultInfo<>();
        resultInfo.setStatus(BaseConifg.StateCode.NO_DATA);
        resultInfo.setMsg("暂时没有数据");
        // Type 1 uses LoadStudyTutorialCollect and type 0 uses LoadTutorialCollect. Any other type
        // skips both, returning NO_DATA with hasNextPage unset.
        if (type == 1) {
            // The DAO query must directly follow startPage, which binds paging to this thread.
            // clearPage removes that binding afterwards.
            PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
            List<TutorialCollectInfo> tutorialCollectInfos = tutorialCollectDao.LoadStudyTutorialCollect(userid);
            PageHelper.clearPage();
            PageInfo pageInfo = new PageInfo(tutorialCollectInfos, 20);
            if (pageInfo.getList().size() > 0) {
                // A non-empty page clears the preset empty-data message.
                resultInfo.setMsg("");
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setData(pageInfo.getList());
            }
            // hasNextPage is copied even when the page is empty and the status stays NO_DATA.
            resultInfo.setHasNextPage(pageInfo.isHasNextPage());
        } else if (type == 0) {
            PageHelper.startPage(pageNum, BaseConifg.DATA_COUNT);
            List<TutorialCollectInfo> tutorialCollectInfos = tutorialCollectDao.LoadTutorialCollect(userid);
            PageHelper.clearPage();
            PageInfo pageInfo = new PageInfo(tutorialCollectInfos, 20);
            if (pageInfo.getList().size() > 0) {
                resultInfo.setMsg("");
                resultInfo.setStatus(BaseConifg.StateCode.REQUEST_SUCCESS);
                resultInfo.setData(pageInfo.getList());
            }
            resultInfo.setHasNextPage(pageInfo.isHasNextPage());
        }
        return resultInfo;
    }
}
