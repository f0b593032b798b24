/*
 * Redis access layer over StringRedisTemplate, so all keys and values are plain strings. Writes go
 * through set with an optional time-to-live in milliseconds. Reads return raw strings, or parse a
 * stored UserRedisInfo JSON to get the user key or the power list. Deletion works by one key, by
 * several keys, or by a pattern match over keys.
 */
package com.ixterix.plus.Service.impl;

import com.alibaba.fastjson.JSON;
import com.ixterix.plus.Entity.UserRedisInfo;
import com.ixterix.plus.Entity.bsae.PowerInfo;
import com.ixterix.plus.Service.RedisService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * redis 服务, 过期时间单位为毫秒
 */
@Service
public class RedisServiceImpl implements RedisService {
    @Autowired
    private StringRedisTemplate template;

    @Override
    public boolean set(String key, String value) {
        template.opsForValue().set(key, value);
        // Always returns true; a Redis failure surfaces as an exception from the template instead.
        return true;
    }

    /**
     * 过期时间 <= 0 (如 getExpire 对无过期键返回的 -1) 时不设置过期
     */
    @Override
    public boolean set(String key, String value, Long expireTime) {
        // A null time-to-live is treated like a non-positive one, so set(k, v, null) stores the
        // value with no expiry.
        if (expireTime == null || expireTime <= 0) {
            return set(key, value);
        }
        // For example, expireTime 30000 keeps the key for 30 seconds.
        template.opsForValue().set(key, value, expireTime, TimeUnit.MILLISECONDS);
        return true;
    }

    @Override
    public void remove(String... keys) {
        for (String key : keys) {
            // With a String argument this picks the single-key overload rather than this varargs
            // method, so it does not recurse. An empty array deletes nothing.
            remove(key);
        }
    }

    @Override
    public void removePattern(String pattern) {
        // Uses Redis KEYS glob matching; for example, userid_login:* returns every key with that
        // prefix. The delete is skipped when nothing matches.
        Set<String> keys = getAll(pattern);
        if (keys != null && !keys.isEmpty()) {
            template.delete(keys);
        }
    }

    @Override
    public void remove(String key) {
        template.delete(key);
    }

    @Override
    public boolean exists(String key) {
        // hasKey returns a Boolean that can be null. Comparing it with Boolean.TRUE turns null
        // into false instead of failing on unboxing.
        return Boolean.TRUE.equals(template.hasKey(key));
    }

    @Override
    public Object get(String key) {
        // Returns the raw string typed as Object, or null when the key is absent.
        return template.opsForValue().get(key);
    }

    @Override
    public String getUserKey(String userId) {
        // The argument is used directly as the Redis key to read. The result is null when no
        // record exists or the parsed record has no key.
        UserRedisInfo info = getUserRedisInfo(userId);
        return info == null ? null : info.getKey();
    }

    @Override
    public List<PowerInfo> getUserPowerInfo(String Key) {
        UserRedisInfo info = getUserRedisInfo(Key);
        // Never returns null: a missing record or list gives a new empty ArrayList; otherwise the
        // parsed list itself is returned.
        return info == null || info.getPowerInfos() == null ? new ArrayList<>() : info.getPowerInfos();
    }

    @Override
    public long getExpire(String key) {
        Long expire = template.getExpire(key, TimeUnit.MILLISECONDS);
        // A null reply becomes -2, the code Redis gives for a missing key. A key with no expiry
        // reports -1, which the set overload treats as no time-to-live.
        return expire == null ? -2 : expire;
    }

    @Override
    public Set<String> getAll(String pattern) {
        return template.keys(pattern);
    }

    private UserRedisInfo getUserRedisInfo(String key) {
        String json = template.opsForValue().get(key);
        // Text under the key that is not valid JSON makes parseObject throw instead of returning
        // null.
        return json == null ? null : JSON.parseObject(json, UserRedisInfo.class);
    }
}
