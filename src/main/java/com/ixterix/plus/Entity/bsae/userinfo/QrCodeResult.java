/*
 * Reports the outcome of a QR-code login event: its id, a success flag, a status string and the
 * logged-in user's data.
 */
package com.ixterix.plus.Entity.bsae.userinfo;

public class QrCodeResult {
    //事件Id
    private String loginId;

    /**
     * Success starts as false, so a result that is never updated reports the event as not
     * performed.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    //true执行  false 未执行
    private boolean Success;

    public IUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(IUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    //用户数据
    private IUserInfo userInfo;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getStats() {
        return Stats;
    }

    public void setStats(String stats) {
        Stats = stats;
    }

    private String Stats;
}
