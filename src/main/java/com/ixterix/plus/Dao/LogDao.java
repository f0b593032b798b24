package com.ixterix.plus.Dao;

import com.ixterix.plus.Entity.Log;

/**
 * Returns the insert's affected row count, not a generated id.
 */
@MyBatisRepository
public interface LogDao {
    /**
     * 添加日志数据
     * @param log
     * @return
     */
    int AddLog(Log log);
}
