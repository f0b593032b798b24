/*
 * Holds one purchase record as a mutable bean: order number, game, group, payment channel, user,
 * two money amounts, an in-game currency amount and a sign string. It has a getter and setter per
 * field and a toString that lists every field.
 */
package com.ixterix.plus.bean;

public class BuyInfo {
    private String ordernumber;
    private String gameid;
    /**
     * groupid and gamecurrency are primitive longs, so an unset value reads as 0, while the unset
     * String fields read as null.
     */
    private long groupid;
    private String paychannel;
    private String userid;
    /**
     * realmoney and paymoney are stored as doubles with no rounding applied by this class.
     */
    private double realmoney;
    private double paymoney;
    private long gamecurrency;
    private String  sign;

    public String getOrdernumber() {
        return ordernumber;
    }
    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public long getGroupid() {
        return groupid;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public String getPaychannel() {
        return paychannel;
    }

    public void setPaychannel(String paychannel) {
        this.paychannel = paychannel;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    public double getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(double realmoney) {
        this.realmoney = realmoney;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    public long getGamecurrency() {
        return gamecurrency;
    }

    public void setGamecurrency(long gamecurrency) {
        this.gamecurrency = gamecurrency;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a bean with only
        // groupid 5 set prints as BuyInfo{ordernumber='null', gameid='null', groupid=5, ...}. The
        // sign value is printed too.
        return "BuyInfo{" +
                "ordernumber='" + ordernumber + '\'' +
                ", gameid='" + gameid + '\'' +
                ", groupid=" + groupid +
                ", paychannel='" + paychannel + '\'' +
                ", userid='" + userid + '\'' +
                ", realmoney=" + realmoney +
                ", paymoney=" + paymoney +
                ", gamecurrency=" + gamecurrency +
                ", sign='" + sign + '\'' +
                '}';
    }
}
