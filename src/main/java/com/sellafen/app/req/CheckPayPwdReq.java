package com.sellafen.app.req;

/**
 * 描述：验证密码请求
 */
public class CheckPayPwdReq {
   /**
    * Holds the plain password as given; nothing here masks or checks it.
    */
   private String payPwd;

    /**
     *
     * @return 支付密码 ,账号密码
     */
    public String getPayPwd() {
        return payPwd;
    }

    /**
     *
     * @param payPwd 支付密码 ,账号密码
     */
    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }
}
