/*
 * Key-value store contract used by the interceptors. ParameterInterceptor reads login sessions
 * through get and getUserKey, and TokenInterceptor uses set, exists, get and remove for form
 * tokens.
 */
package com.ixterix.plus.Service;

import com.ixterix.plus.Entity.bsae.PowerInfo;

import java.util.List;
import java.util.Set;

/**
 * redis 服务
 */
public interface RedisService {
    //---------- redis------------------------
    public boolean set(final String key, String value);
    public boolean set(final String key, String value, Long expireTime);
    public void remove(final String... keys);
    public void removePattern(final String pattern);
    /**
     * A call with one string resolves to this overload rather than the varargs one, because Java
     * prefers the non-varargs match.
     */
    public void remove(final String key);
    public boolean exists(final String key);
    public Object get(final String key);
    /**
     * ParameterInterceptor passes a full key such as userid_login:42 here, not a bare id.
     */
    public String getUserKey(final String userId);
    public List<PowerInfo> getUserPowerInfo(final String Key);
    public long getExpire(final String key);
    public Set<String> getAll(String pattern);

}
