package com.sellafen.app.api;

/**
 * Result codes the server returns, kept as strings and compared as strings. SUCCESS and
 * NO_PARAMETER are both "1", so a reply of "1" cannot be told apart by code. For the same reason,
 * a switch that lists both constants as case labels will not compile because of the duplicate
 * label. Some codes are close in meaning but distinct in value, such as VALI "20006" and CODE_ERR
 * "40004", or PWD_ERR "20008" and ACCOUNT_ERR "40011". Code that handles one of them does not
 * cover the other.
 */
public interface HttpCode {
    //成功
    String SUCCESS = "1";
    //没参数1
    String NO_PARAMETER = "1";
    //服务繁忙3
    String SERVER_ERR = "3";
    //短信错误-1
    String SMS_ERR = "-1";
    //没有该请求-2
    String NO_POST = "-2";
    //md5验证失败-3
    String MSR_ERR = "-3";
    //设备类型有误-4
    String HEAD_DEVICE_ERR = "-4";
    //终端类型有误-5
    String HEAD_APPTYPE_ERR = "-5";
    //缺少请求参数-6
    String LACK_PARAMETER = "-6";
    //签名错误
    String SIGN_ERR = "-7";
    //请求时token过期
    String TOKEN_OVERDUE = "-9";
    //业务失败
    String BUSINESS_FAILURE = "30001";
    //绑定失败
    String BIND_ERR = "30002";
    //账号错误
    String ACCOUNT_F = "10002";
    //多台登陆被顶下线
    String LOGIN_TW = "10003";
    //请求参数有误20001
    String PARAMETER_ERR = "20001";
    //请求参数不完整20002
    String PARAMETER_MIS = "20002";
    //token错误20003
    String TOKEN_ERR = "20003";
    //请求参数已过期20004
    String PARAMETER_OVERDUE = "20004";
    //验证码错误20006
    String VALI = "20006";
    //账号或密码错误20008
    String PWD_ERR = "20008";
    //提现密码次数输错20010
    String TIXIAN_ERR = "20010";
    //账号不存在40005
    String NO_ACCOUNT = "40005";
    //账号锁定40006
    String ACCOUNT_BANNED = "40006";
    //账号注册中
    String ACCOUNT_REGISTRATION = "40007";
    //密码错误次数超过限制
    String PSD_ERR = "40008";
    //验证码超时或错误
    String CODE_TIMEOUT = "40009";
    //图形验证码为空
    String MEPTY = "40010";
    //验证码错误
    String CODE_ERR = "40004";
    //账号或密码错误
    String ACCOUNT_ERR = "40011";
    //账号已注册
    String ACCOUNT_EXISTED = "40012";
    //账号失败
    String ACCOUNT_FAILURE = "40001";
    //手机号码错误
    String PHONE_ERR = "40002";
    //50001手机为空
    String NO_PHONE = "50001";
    //50002手机号未实名
    String NO_REAL_NAME = "50002";
    //服务器错误99999
    String API_ERR = "99999";
    //银行卡业务异常
    String BANK_ERR = "20009";
    //密码太过短小
    String PSD_SHORT = "40003";

}
