/*
 * Login record stored in Redis as JSON text. RedisServiceImpl parses it with fastjson to read its
 * key and its PowerInfo list.
 */
package com.ixterix.plus.Entity;

import com.ixterix.plus.Entity.bsae.PowerInfo;

import java.util.List;

/**
 * redis 中保存的登录信息 (userid_login:id)
 */
public class UserRedisInfo {
    private String key;
    private List<PowerInfo> powerInfos;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<PowerInfo> getPowerInfos() {
        return powerInfos;
    }

    public void setPowerInfos(List<PowerInfo> powerInfos) {
        this.powerInfos = powerInfos;
    }
}
