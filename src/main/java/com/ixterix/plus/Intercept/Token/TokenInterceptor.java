/*
 * Keeps one form token per user in Redis under userid_token:<user id>, reading the user id from a
 * request parameter whose name the caller supplies. AddToken stores a fresh random UUID,
 * isRepeatSubmit compares it with the request's token parameter, and DleToken deletes it.
 * preHandle only delegates to the base class, so these methods must be called explicitly.
 */
package com.ixterix.plus.Intercept.Token;

import com.ixterix.plus.Intercept.base.BaseHandlerInterceptorAdapter;
import com.ixterix.plus.Service.RedisService;

import java.util.UUID;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TokenInterceptor extends BaseHandlerInterceptorAdapter {
    @Resource
    private RedisService redisService;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        return super.preHandle(request, response, handler);
    }

    /**
     * 添加表单Token
     *
     * @param request
     * @param name    用户id属性名称
     * @return
     */
    public boolean AddToken(HttpServletRequest request, String name) {
        String user = request.getParameter(name);
        if (user == null) {
            return false;
        }
        // Overwrites any earlier token for the same user, so only the latest one can match.
        redisService.set("userid_token:" + user, UUID.randomUUID().toString());
        return true;
    }

    /**
     * 删除表单Token
     *
     * @param request
     * @param name    用户id参数属性名称
     * @return
     */
    public boolean DleToken(HttpServletRequest request, String name) {
        String user = request.getParameter(name);
        if (user == null) {
            return false;
        }
        redisService.remove("userid_token:" + user);
        return true;
    }

    /**
     * 判断是否重复提交
     *
     * @param request
     * @param name    用户id参数属性名称
     * @return
     */
    public boolean isRepeatSubmit(HttpServletRequest request, String name) {
        String user = request.getParameter(name);
        if (user == null) {
            return true; // 获取不到用户id
        }
        if (!redisService.exists("userid_token:" + user)) {
            // 不存在 token
            return true;
        }

        String token = (String) redisService.get("userid_token:" + user);
        String clientToken = request.getParameter("token");
        if (clientToken == null) {
            return true;
        }
        if (!token.equals(clientToken)) {
            // token 不相等
            return true;
        }
        // Returns false only when the stored token and the token parameter are both present and
        // equal; every other path, including a missing user id, reports a repeat.
        return false;
    }
}
