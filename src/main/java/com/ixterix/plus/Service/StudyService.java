package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.Base.ResultInfo;
import com.ixterix.plus.Entity.StudyRootResult;
import com.ixterix.plus.Entity.StudyTutorialResult;
import com.ixterix.plus.Entity.TutorialResultInfo;
import com.ixterix.plus.Entity.bsae.study.IStudyTutorial;

public interface StudyService {
    /**
     * 加载所有的跟
     *
     * @param userId
     * @return
     */
    public ResultInfo<StudyRootResult> LoadAllStudyRoot(long userId);

    /**
     * 加载学习的教程
     *
     * @param userId
     * @param rootId
     * @return
     */
    public ResultInfo<StudyTutorialResult> LoadStudyTutorial(long userId, long rootId);

    /**
     * 根据Id 加载教程
     *
     * @param userId
     * @param id
     * @return
     */
    public ResultInfo<IStudyTutorial> LoadStudyTutorialId(long userId, long id);

    /**
     * 更新学习呈现课程的参数
     * @param userId
     * @return
     */
    public ResultInfo<TutorialResultInfo>UpdateStudyTutoriaShowCount(long userId,String Ip,long Width);

}
