/*
 * Guards controller methods before they run. For methods with @Verify it checks, in order, a
 * request timestamp, a parameter signature, a shared access key and a login session. Then, for
 * methods with @VerifyPower, it asks UserPowerManager for permission. Each failed check except the
 * key check writes a JSON error through PushNetMsg and returns false, which stops the request.
 * Login sessions are read from RedisService, and handlers that are not controller methods skip
 * every check.
 */
package com.ixterix.plus.Intercept.Parameter;

import com.ixterix.plus.Entity.Base.BaseConifg;
import com.ixterix.plus.Intercept.base.BaseHandlerInterceptorAdapter;
import com.ixterix.plus.Intercept.base.Verify;
import com.ixterix.plus.Intercept.base.VerifyPower;
import com.ixterix.plus.Service.RedisService;
import com.ixterix.plus.Utils.ParameterSign;
import com.ixterix.plus.bean.UserPowerManager;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.method.HandlerMethod;

public class ParameterInterceptor extends BaseHandlerInterceptorAdapter {
    String keys = "YOUR_ACCESS_KEY";
    @Autowired
    private RedisService redisService;
    @Autowired
    private UserPowerManager userPowerManager;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        if (handler instanceof HandlerMethod) {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            Method method = handlerMethod.getMethod();
            if (method.isAnnotationPresent(Verify.class)) {
                Verify annotation = method.getAnnotation(Verify.class);
                // 检查时间戳
                if (annotation.TimeStamp() && !CheckTimeStamp(request)) {
                    PushNetMsg(BaseConifg.StateCode.REQUEST_EXCEPTION, response, "时间戳超时!可能是本地时间不正确!");
                    return false;
                }
                boolean ParSign = annotation.ParSign();
                if (ParSign && !ParameterSign(request)) {
                    // 参数校验失败
                    PushNetMsg(BaseConifg.StateCode.REQUEST_EXCEPTION, response, "参数校验失败!");
                    return false;
                }
                boolean key = annotation.Key();
                if (key) {
                    // This local shadows the field, so the comparison below needs this.keys to
                    // reach the configured value.
                    String keys = request.getParameter("keys");
                    // Both key failures return false without writing a response body, unlike the
                    // other checks.
                    if (keys == null) {
                        return false;
                    }
                    if (!keys.equals(this.keys)) {
                        return false;
                    }
                }
                if (annotation.Login() && !CheckLogin(request, method)) {
                    PushNetMsg(BaseConifg.StateCode.NO_LOGIN, response, BaseConifg.RequestPrompt.LOGIN_RELIST);
                    return false;
                }
            }
            // 检查权限
            if (method.isAnnotationPresent(VerifyPower.class) && !userPowerManager.VerifyPower(method, request)) {
                PushNetMsg(BaseConifg.StateCode.NO_POWER, response, BaseConifg.RequestPrompt.NO_POWER_RELIST);
                return false;
            }
        }
        // Reached only when every check passes; HandlerInterceptorAdapter's preHandle returns
        // true.
        return super.preHandle(request, response, handler);
    }

    /**
     * 检查登录: 管理端接口 (@VerifyPower 且非 NoAdminLogin) 需要扫码登录, 其余需要 app 登录
     */
    private boolean CheckLogin(HttpServletRequest request, Method method) {
        String userid = request.getParameter("userid");
        String key = request.getParameter("key");
        if (userid == null || key == null) {
            return false;
        }
        VerifyPower verifyPower = method.getAnnotation(VerifyPower.class);
        // Admin methods (@VerifyPower without NoAdminLogin) compare the key with the value at
        // root_userid_login:<id> via get; all others use userid_login:<id> via getUserKey.
        // Example: userid=42 on an admin method is checked against root_userid_login:42, and a
        // missing entry makes equals return false.
        if (verifyPower != null && !verifyPower.NoAdminLogin()) {
            return key.equals(redisService.get("root_userid_login:" + userid));
        }
        return key.equals(redisService.getUserKey("userid_login:" + userid));
    }

    /**
     * 检查时间戳
     *
     * @param request
     * @return
     */
    private boolean CheckTimeStamp(HttpServletRequest request) {
        String TimeStamp = request.getParameter("TimeStamp");
        if (TimeStamp == null) {
            return false;
        }
        // A non-numeric stamp makes Long.valueOf throw NumberFormatException, which is caught
        // below and counts as a failed check.
        try {
            long TimeStampx = Long.valueOf(TimeStamp);
            long currentTime = System.currentTimeMillis();
            long time = currentTime - TimeStampx;
            // Allows up to 120000 ms of clock skew either way. With now=1000000, a stamp of 880000
            // gives time=120000 and passes, while 879999 gives 120001 and fails.
            if (time > 1000 * 60 * 2 || time < -1000 * 60 * 2) {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 检查参数签名
     *
     * @param request
     * @return
     */
    private boolean ParameterSign(HttpServletRequest request) {
        String ParSign = request.getParameter("ParSign");
        if (ParSign == null) {
            return false;
        }
        // GetSign receives every request parameter, ParSign included; a null result counts as
        // failure.
        String sign = ParameterSign.GetSign(GetParMap(request));
        if (sign == null) {
            return false;
        }
        return ParSign.equals(sign);
    }

    private Map<String, Object> GetParMap(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<>();
        Enumeration em = request.getParameterNames();
        while (em.hasMoreElements()) {
            String name = (String) em.nextElement(); // 得到参数名
            // getParameter returns only the first value of a repeated parameter, so any extra
            // values never reach the signed map.
            String value = request.getParameter(name);
            map.put(name, value);
        }
        return map;
    }
}
