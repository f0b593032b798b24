/*
 * Decides whether a request may call a handler method. It compares the method's VerifyPower
 * annotation flags with the roles cached in Redis for the request's userid parameter. The checks
 * run in order: admin, then the Admin, Tutorial and Root flags, and finally a plain user check.
 * Each Is* helper reads the role list through IsPower, and IsUser, IsNoStudy and IsRoot also
 * accept admins.
 */
package com.ixterix.plus.bean;

import com.ixterix.plus.Entity.bsae.PowerInfo;
import com.ixterix.plus.Intercept.base.VerifyPower;
import com.ixterix.plus.Service.RedisService;

import java.lang.reflect.Method;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UserPowerManager {
    @Autowired
    private RedisService redisService;
    public boolean VerifyPower(Method method, HttpServletRequest request) {
        String user = request.getParameter("userid");
        VerifyPower annotation = method.getAnnotation(VerifyPower.class);
        // Admins pass every method whatever its flags, and the annotation is only read for
        // non-admins.
        if (!this.IsAdmin(user)) {
            boolean admin = annotation.Admin();
            if (admin) {
                return false;
            }

            boolean tutorial = annotation.Tutorial();
            if (tutorial) {
                // A non-root user on a Tutorial method is decided by the tutorial role alone. Root
                // users fall through to the Root and user checks below.
                if (!IsRoot(user)) {
                    return IsTutorial(user);
                }
            }

            boolean root = annotation.Root();
            if (root) {
                return this.IsRoot(user);
            }
            // With no flag deciding, the user must hold "user" or "admin".
            return this.IsUser(user);
        }
        return true;
    }

    public boolean IsUser(String user) {

        if (IsPower(user, "user")) {
            return true;
        } else {
            return this.IsAdmin(user);
        }
    }

    public boolean IsAdmin(String user) {
        return IsPower(user, "admin");
    }

    public boolean IsNoStudy(String user) {
        if (IsPower(user, "nostudy")) {
            return true;
        } else {
            return this.IsAdmin(user);
        }
    }

    public boolean IsTutorial(String user) {
        if (IsPower(user, "tutorial")) {
            return true;
        } else {
            return false;
        }
    }

    public boolean IsRoot(String user) {
        if (IsPower(user, "root")) {
            return true;
        } else {
            return this.IsAdmin(user);
        }
    }

    // Checks whether the logged-in user's cached roles contain the given role
    private boolean IsPower(String user, String role) {
        // Roles are cached under "userid_login:" plus the userid, so a missing parameter produces
        // the key "userid_login:null".
        String key = "userid_login:" + user;
        // Having no cached entry counts as holding no role.
        if (!redisService.exists(key)) {
            return false;
        }
        List<PowerInfo> list = redisService.getUserPowerInfo(key);
        for (PowerInfo powerInfo : list) {
            // The match is exact and case-sensitive, and the first match returns true.
            if (powerInfo.getP_role().equals(role)) {
                return true;
            }
        }
        return false;
    }
}
