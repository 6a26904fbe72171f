/*
 * Constant table of server paths for the app's API calls. As interface fields they are implicitly
 * public static final, and being compile-time constants they can serve as annotation values.
 * Nearly every path is prefix plus a feature segment such as "/account/" or "/orders/", so editing
 * prefix moves them all. METHOD_LOGIN_CODE and jiyan are built without it.
 */
package com.sellafen.app.api;

public interface ProtocolHttp {
    /**
     * All paths below except METHOD_LOGIN_CODE start with "/".
     */
    String HOST = "https://app.example";
    String Api_Token = "";
    String HTTP_COMMON = "common/";
    /**
     * Relative with no leading slash: resolves to "common/code", outside the "/vtwo/api" tree.
     */
    String METHOD_LOGIN_CODE = HTTP_COMMON + "code";//登录
    /**
     * The only int here; every other constant is a String.
     */
    int pageSize=10;
    /**
     * e.g. login = "/vtwo/api" + "/account/login" = "/vtwo/api/account/login".
     */
    String prefix = "/vtwo/api";
    String vali = prefix + "/common/getCaptcha";//获取验证码
    /**
     * Differs from sendCodeLogin only in the UnLogin suffix; both sit under "/vtwo/api/common/".
     */
    String sendCode = prefix + "/common/sendSmsCodeUnLogin";//获取验证码
    String sendCodeLogin = prefix + "/common/sendSmsCodeLogin";//登录后获取验证码
    String valiSmsCode = prefix + "/common/validSmsCode";//校验验证码
    String aliCode = prefix + "/common/getAuthStatusCode";//获取认证code
    String aliToken = prefix + "/common/getAuthToken";//获取认证token
    String getRSA = prefix + "/common/getRsaPublicKey";//获取RSA公钥
    String home = prefix + "/home/homeInfo";//首页
    String adList = prefix + "/home/adList";//启动页广告
    String close = prefix + "/home/popAdClose";//关闭弹窗广告
    /**
     * bankCard paths, here and at deleteBank and addBank, all resolve under "/vtwo/api/bankCard/".
     */
    String bankList = prefix + "/bankCard/bankCardList";//银行卡列表
    String bindCard = prefix + "/bankCard/bankCardVerifyApply";//绑卡申请
    String addAddress = prefix + "/account/addAddress";//添加收货地址
    String payPwd = prefix + "/account/resetPayPwd";//设置支付密码
    String bankInfo = prefix + "/bankCard/queryBank";//查询银行卡关联的支行信息
    String xuzhi = prefix + "/withdraw/withdrawNotice";//提现必读
    String info = prefix + "/account/baseUserInfo";//基本信息
    String login = prefix + "/account/login";//登录
    String resetPwd = prefix + "/account/resetPwd";//忘记密码
    String editPsd = prefix + "/account/editPwd";//修改密码
    /**
     * The "/terminal/" paths start here; query and queryInfo resolve to
     * "/vtwo/api/terminal/queryTerminalList" and "/vtwo/api/terminal/queryTransferInfo".
     */
    String query = prefix + "/terminal/queryTerminalList";//设备查询
    String queryInfo = prefix + "/terminal/queryTransferInfo";//设备权益互转信息
    String deleteAddress = prefix + "/account/deleteAddress";//删除收货地址
    String insTeamList = prefix + "/organ/agentList";//团队列表
    String deleteBank = prefix + "/bankCard/unBankCard";//删除银行卡
    String ins = prefix + "/trans/queryTeam";//我的团队
    String queryNum = prefix + "/terminal/queryTransferNum";//互转查询条件
    String share = prefix + "/trans/queryBenefitInfo";
    String huabo = prefix + "/terminal/terminalTransfer";//互转划拨
    String huaboRecord = prefix + "/terminal/terminalUpLogList";//划拨记录と互转记录
    /**
     * Same last segment as tranQuery ("queryInfo") but under "/terminal/", so the two paths
     * differ.
     */
    String terminal = prefix + "/terminal/queryInfo";//我的设备
    String addBank = prefix + "/bankCard/bindBankCard";//添加银行卡
    String modify = prefix + "/orders/editShopCart";//修改购物车商品
    String subOrder = prefix + "/orders/submitOrder";//提交订单
    String orderDetail = prefix + "/orders/myOrdersDetail";//订单详情
    String mes = prefix + "/message/noticeNewsDetail";//消息详情
    String integral_rule = prefix + "/common/pointRule";//积分规则
    String ying = prefix + "/common/privacyPolicy";//隐私政策
    /**
     * Bypasses prefix: resolves to "/vtwo/common/getGeeStartCaptcha", with no "/api" segment.
     */
    String jiyan = "/vtwo/common/getGeeStartCaptcha";//极验验证码
    String myIntegral = prefix + "/point/myPoint";//我的积分
    String in_goods = prefix + "/point/goodsList";//积分商品
    String in_goods_detail = prefix + "/point/goodsDetail";//积分商品详情
    String  agreement= prefix + "/common/userAgreement";//用户协议
    String  addressList= prefix + "/account/addressList";//收货地址列表
    String  defAddress= prefix + "/account/myDefaultAddress";//默认地址
    String  addressDetail= prefix + "/account/addressDetail";//接口地址详情
    String  settle= prefix + "/sa/bindSettleAccount";//结算账号
    String  terminalSub= prefix + "/terminal/queryList";//谁人产生的设备
    String  terminalGuan= prefix + "/terminal/queryTerminalManager";//设备管理
    String  terminalGuanDetail= prefix + "/terminal/queryTerminalDetail";//设备管理详情
    /**
     * Resolves to "/vtwo/api/terminal/queryMaxDate".
     */
    String  max= prefix + "/terminal/queryMaxDate";//最大
    String  interval= prefix + "/terminal/terminalIntervalTransfer";//区间划拨
    String  dateList= prefix + "/terminal/queryDayActiveList";
    /**
     * Resolves to "/vtwo/api/common/api/common/queryDictInfo", repeating the common segment after
     * prefix.
     */
    String  dict= prefix + "/common/api/common/queryDictInfo";//注册时候的字典
    String  area= prefix + "/common/orgsList";//区域
    String  buildIns= prefix + "/organ/addOrgan";//机构注册
    String  insDetail= prefix + "/organ/agentDetail";//机构详情
    String  insDetailEdit= prefix + "/organ/agentUpdate";//机构详情编辑
    String  checkIns= prefix + "/organ/accountExist";//检测机构是否存在
    String  queIns= prefix + "/organ/queryOrganSelect";//检机构下拉框
    String  dirShare= prefix + "/trans/queryBenefitByTypeList";//级别分润
    String  dirShareDetail= prefix + "/trans/queryBenefitDayQueryList";//级别分润
    String  checkId= prefix + "/account/checkIdentity";//验证身份证
    String  dirMerList= prefix + "/organ/merList";//商户
    String  dirMerDetail= prefix + "/organ/merDetail";//商户详情
    String  checkPayPwd= prefix + "/account/checkPayPwd";//支付密码验证
    String  dirProfit= prefix + "/trans/queryDayQueryList";//商户流水
    /**
     * Same value as dirProfit, "/vtwo/api/trans/queryDayQueryList"; the two names are independent
     * constants with equal strings.
     */
    String  dirDtail= prefix + "/trans/queryDayQueryList";//商户详情
    String  dirProfitDetail= prefix + "/trans/queryShopTrans";//流水明细
    /**
     * Under "/trans/": "/vtwo/api/trans/queryInfo", distinct from terminal's
     * "/vtwo/api/terminal/queryInfo".
     */
    String  tranQuery= prefix + "/trans/queryInfo";//流水明细
    String  tranDirQuery= prefix + "/trans/queryByTypeList";//流水明细
    String  income= prefix + "/trans/incomeInfo";//收益
    String  incomeDetail= prefix + "/trans/incomeDetail";//收益详情
    String  level= prefix + "/common/levelContent";//级别
    String  upGrade= prefix + "/common/appUpgrade";//app升级
    /**
     * The "/withdraw/" group, together with xuzhi above, resolves under "/vtwo/api/withdraw/".
     */
    String  goTixian= prefix + "/withdraw/withdrawAmount";//提现申请
    String  myTixian= prefix + "/withdraw/info";//提现信息
    String  tixianDetail= prefix + "/withdraw/withdrawDetail";//提现详情
    String  tixianRecord= prefix + "/withdraw/withdrawList";//提现记录
    /**
     * The "/orders/" cart and goods paths, e.g. addCart = "/vtwo/api/orders/addToShoppingCart".
     */
    String  addCart= prefix + "/orders/addToShoppingCart";//添加购物车
    String  newGoodsList= prefix + "/orders/brandGoodsList";//新品上架
    String  goodsList= prefix + "/orders/goodsList";//商品列表
    String  CartData= prefix + "/orders/myShoppingCart";//购物车
    String  goodsDetail=prefix + "/orders/goodsDetail";//商品详情
    String  orderList=prefix + "/orders/myOrdersList";//订单列表
    String  order2Pay=prefix + "/orders/toPayOrder";//支付订单
    String  orderCancel=prefix + "/orders/cancleOrder";//取消订单
    String  orderShou=prefix + "/orders/confirmOrder";//确认收货
    String  cartDelete=prefix + "/orders/deleteShopCart";//删除购物车
    /**
     * Only "/message/" path besides mes: "/vtwo/api/message/myNotices".
     */
    String  notices=prefix + "/message/myNotices";//消息列表
    String  shareImg=prefix + "/account/getShareImgList";//分享图片列表
    String integral_bill = prefix + "/point/pointBill";//积分账单
    /**
     * Twin of subOrder: "/vtwo/api/point/submitOrder" versus "/vtwo/api/orders/submitOrder", so
     * only the segment tells them apart.
     */
    String subInOrder=prefix+"/point/submitOrder";//提交积分订单
    /**
     * Likewise pairs with orderDetail, differing only in "/point/" versus "/orders/".
     */
    String inOrderDetail=prefix+"/point/myOrdersDetail";//积分订单详情
    /**
     * The cyclePresent paths stay under "/orders/", e.g. cycleFailList =
     * "/vtwo/api/orders/cyclePresentExchangeFailList".
     */
    String cycDui=prefix+"/orders/submitCyclePresentOrder";//轮巡赠送兑换赠品
    String cycDetail=prefix+"/orders/cyclePresentGoodsDetail";//轮巡赠送
    String cycleGoods=prefix+"/orders/cyclePresentGoodsList";//轮巡奖品列表
    String cycleList=prefix+"/orders/cyclePresentExchangeList";//轮巡奖品兑换记录
    String cycleFailList=prefix+"/orders/cyclePresentExchangeFailList";//轮巡奖品兑换失败记录

}
