/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to one POST path
 * under /vtwo. Data passed with @Body is sent as the request body, converted by whatever converter
 * the Retrofit instance uses. Each reply is parsed into HttpResult wrapping the method's bean
 * type, or a plain String for queryNum and max. Retrofit builds the implementation at runtime.
 * With the RxJava 2 call adapter, a returned Flowable is cold, so no request goes out until
 * something subscribes. Each new subscription sends the request again.
 */
package com.sellafen.app.api;

import com.sellafen.app.bean.AddCartBean;
import com.sellafen.app.bean.AddressBean;
import com.sellafen.app.bean.AddressListBean;
import com.sellafen.app.bean.AliCodeBean;
import com.sellafen.app.bean.AliTokenBean;
import com.sellafen.app.bean.AreaBean;
import com.sellafen.app.bean.BankInfoBean;
import com.sellafen.app.bean.Basebean;
import com.sellafen.app.bean.BenefitBean;
import com.sellafen.app.bean.CardListBean;
import com.sellafen.app.bean.CardListReq;
import com.sellafen.app.bean.CartDataBean;
import com.sellafen.app.bean.CheckInsBean;
import com.sellafen.app.bean.CycDetailBean;
import com.sellafen.app.bean.CycleBean;
import com.sellafen.app.bean.CycleListbean;
import com.sellafen.app.bean.DateListBean;
import com.sellafen.app.bean.DictBean;
import com.sellafen.app.bean.DirDetailBean;
import com.sellafen.app.bean.DirMerDetailBean;
import com.sellafen.app.bean.DirMerListBean;
import com.sellafen.app.bean.DirShareBean;
import com.sellafen.app.bean.EarningBean;
import com.sellafen.app.bean.EarningDetailBean;
import com.sellafen.app.bean.FourBean;
import com.sellafen.app.bean.GoTixianBean;
import com.sellafen.app.bean.GoodsListBean;
import com.sellafen.app.bean.GoosDetailBean;
import com.sellafen.app.bean.HomeBean;
import com.sellafen.app.bean.HuoBoRecordBean;
import com.sellafen.app.bean.InsBean;
import com.sellafen.app.bean.InsInfoBean;
import com.sellafen.app.bean.InsTeamBean;
import com.sellafen.app.bean.IntegralBillBean;
import com.sellafen.app.bean.LoginBean;
import com.sellafen.app.bean.LoginReq;
import com.sellafen.app.bean.MesBean;
import com.sellafen.app.bean.MyAdListBean;
import com.sellafen.app.bean.MyIntegralBean;
import com.sellafen.app.bean.MyOrderListBean;
import com.sellafen.app.bean.NewGoodsBean;
import com.sellafen.app.bean.NoDataBean;
import com.sellafen.app.bean.NoticesBean;
import com.sellafen.app.bean.OrderDetailBean;
import com.sellafen.app.bean.ProfitDetailBean;
import com.sellafen.app.bean.QueInsBean;
import com.sellafen.app.bean.QueryBean;
import com.sellafen.app.bean.QueryInfoBean;
import com.sellafen.app.bean.RsaBean;
import com.sellafen.app.bean.SendCodeBean;
import com.sellafen.app.bean.StrListBean;
import com.sellafen.app.bean.SubOrderBean;
import com.sellafen.app.bean.TerminalDetailBean;
import com.sellafen.app.bean.TerminalManagerBean;
import com.sellafen.app.bean.TerminalSubBean;
import com.sellafen.app.bean.TerminlBean;
import com.sellafen.app.bean.TixianBean;
import com.sellafen.app.bean.TixianDetailBean;
import com.sellafen.app.bean.TixianRecordBean;
import com.sellafen.app.bean.TranDirQueryBean;
import com.sellafen.app.bean.TransBean;
import com.sellafen.app.bean.UpGradeBean;
import com.sellafen.app.bean.ValiBean;
import com.sellafen.app.bean.ValiSmsBean;
import com.sellafen.app.bean.XuZhiBean;
import com.sellafen.app.req.AddAddressReq;
import com.sellafen.app.req.AddBankReq;
import com.sellafen.app.req.AddressReq;
import com.sellafen.app.req.AgentListReq;
import com.sellafen.app.req.AliTicketReq;
import com.sellafen.app.req.AreaReq;
import com.sellafen.app.req.BankInfoReq;
import com.sellafen.app.req.BenefitReq;
import com.sellafen.app.req.BuildInsReq;
import com.sellafen.app.req.CheckIdReq;
import com.sellafen.app.req.CheckPayPwdReq;
import com.sellafen.app.req.CycleListReq;
import com.sellafen.app.req.DateListReq;
import com.sellafen.app.req.DeleteBankReq;
import com.sellafen.app.req.DirDetailReq;
import com.sellafen.app.req.DirMerListReq;
import com.sellafen.app.req.EarningDetailReq;
import com.sellafen.app.req.EarningReq;
import com.sellafen.app.req.EditInfoReq;
import com.sellafen.app.req.EditPsdReq;
import com.sellafen.app.req.GoTixianReq;
import com.sellafen.app.req.GoodsIdReq;
import com.sellafen.app.req.GoodsIds;
import com.sellafen.app.req.GoodsListReq;
import com.sellafen.app.req.HuaBoReq;
import com.sellafen.app.req.HuaInReq;
import com.sellafen.app.req.HuaboRecordReq;
import com.sellafen.app.req.IdReq;
import com.sellafen.app.req.InfoReq;
import com.sellafen.app.req.IntegralBillReq;
import com.sellafen.app.req.MesReq;
import com.sellafen.app.req.MobileReq;
import com.sellafen.app.req.ModifyCartNumReq;
import com.sellafen.app.req.MyOrderListReq;
import com.sellafen.app.req.NewBindCardReq;
import com.sellafen.app.req.NoticesReq;
import com.sellafen.app.req.OrderNoReq;
import com.sellafen.app.req.PageSizeReq;
import com.sellafen.app.req.ProfitDetailReq;
import com.sellafen.app.req.QueInsReq;
import com.sellafen.app.req.QueryInfoReq;
import com.sellafen.app.req.QueryNumReq;
import com.sellafen.app.req.QueryReq;
import com.sellafen.app.req.ResetPwdReq;
import com.sellafen.app.req.ResetpayPwdReq;
import com.sellafen.app.req.SendCodeReq;
import com.sellafen.app.req.SettleReq;
import com.sellafen.app.req.SubCirOrderReq;
import com.sellafen.app.req.SubOrderReq;
import com.sellafen.app.req.TerminalDetailReq;
import com.sellafen.app.req.TerminalReq;
import com.sellafen.app.req.TerminalSubReq;
import com.sellafen.app.req.TixianRecordReq;
import com.sellafen.app.req.TranDirQueryReq;
import com.sellafen.app.req.TransReq;
import com.sellafen.app.req.UpGradeReq;
import com.sellafen.app.req.ValiSmsReq;
import com.sellafen.app.req.ZiReq;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every path here starts with "/", so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries. Some paths are shared by two methods with
 * different request or result types: login and login1 both hit account/login, and dirDetail and
 * dirProfit both hit queryDayQueryList. Changing one path of such a pair does not change the
 * other. jiyan, vali, max and newGoodsList take no parameters, so they send a POST with no body.
 */
public interface HttpApi {
    //获取极验的参数
    @POST("/vtwo/common/getGeeStartCaptcha")
    Flowable<HttpResult<XuZhiBean>> jiyan();

    //登录
    @POST("/vtwo/api/account/login")
    Flowable<HttpResult<LoginBean>> login(@Body LoginReq loginReq);

    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @FormUrlEncoded
    @POST("/vtwo/api/account/login")
    Flowable<HttpResult<LoginBean>> login1(@Field("mobile")String mobile, @Field("password")String pwd);

    //获取行政机构级别
    @POST("/vtwo/api/common/orgsList")
    Flowable<HttpResult<AreaBean>> area(@Body AreaReq areaReq);

    //验证码 图形验证码
    @POST("/vtwo/api/common/getCaptcha")
    Flowable<HttpResult<ValiBean>> vali();

    //手机验证码
    @POST("/vtwo/api/common/sendSmsCodeUnLogin")
    Flowable<HttpResult<SendCodeBean>> sendPhoneCode(@Body SendCodeReq sendCodeReq);

    //登录用的短信验证码
    @POST("/vtwo/api/common/sendSmsCodeLogin")
    Flowable<HttpResult<SendCodeBean>>sendPhoneCodeLogin(@Body SendCodeReq sendCodeReq);

    //验证短信验证码
    @POST("/vtwo/api/common/validSmsCode")
    Flowable<HttpResult<ValiSmsBean>> valiSmsCode(@Body ValiSmsReq valiSmsReq);

    //检查手机 是否注册 平台注册使用
    @POST("/vtwo/api/organ/accountExist")
    Flowable<HttpResult<CheckInsBean>> checkIns(@Body MobileReq mobileReq);

    //平台注册
    @POST("/vtwo/api/organ/addOrgan")
    Flowable<HttpResult<NoDataBean>> buildIns(@Body BuildInsReq buildInsReq);

    //找回密码
    @POST("/vtwo/api/account/resetPwd")
    Flowable<HttpResult<Basebean>> resetPwd(@Body ResetPwdReq resetPwdReq);

    //查看终端是否是不是有效终端
    @POST("/vtwo/api/terminal/queryInfo")
    Flowable<HttpResult<TerminlBean>> terminal(@Body TerminalReq terminalReq);

    //获取RSA公钥
    @POST("/vtwo/api/common/getRsaPublicKey")
    Flowable<HttpResult<RsaBean>> getRsa(@Body InfoReq infoReq);

    //查询终端列表
    @POST("/vtwo/api/terminal/queryTerminalList")
    Flowable<HttpResult<QueryBean>> query(@Body QueryReq queryReq);

    //查询划拨数量
    @POST("/vtwo/api/terminal/queryTransferNum")
    Flowable<HttpResult<String>> queryNum(@Body QueryNumReq queryNumReq);

    //查询划拨信息
    @POST("/vtwo/api/terminal/queryTransferInfo")
    Flowable<HttpResult<QueryInfoBean>> queryInfo(@Body QueryInfoReq queryInfoReq);

    //绑定结算账户 提交
    @POST("/vtwo/api/sa/bindSettleAccount")
    Flowable<HttpResult<NoDataBean>> settle(@Body SettleReq settleReq);

    //获取最大日期
    @POST("/vtwo/api/terminal/queryMaxDate")
    Flowable<HttpResult<String>> max();

    //首页
    @POST("/vtwo/api/home/homeInfo")
    Flowable<HttpResult<HomeBean>> home(@Body InfoReq infoReq);

    //个人中心
    @POST("/vtwo/api/account/baseUserInfo")
    Flowable<HttpResult<FourBean>> getInfo(@Body InfoReq infoReq);

    //查询每日激活列表
    @POST("/vtwo/api/terminal/queryDayActiveList")
    Flowable<HttpResult<DateListBean>> dateList(@Body DateListReq dateListReq);

    //校验支付密码
    @POST("/vtwo/api/account/checkPayPwd")
    Flowable<HttpResult<NoDataBean>> checkPayPwd(@Body CheckPayPwdReq checkPayPwdReq);

    //设置or重置支付密码
    @POST("/vtwo/api/account/resetPayPwd")
    Flowable<HttpResult<NoDataBean>> resetPayPsd(@Body ResetpayPwdReq resetpayPwdReq);

    //修改用户信息
    @POST("/vtwo/api/organ/agentUpdate")
    Flowable<HttpResult<NoDataBean>> editIns(@Body EditInfoReq editInfoReq);

    //查询收益
    @POST("/vtwo/api/trans/incomeInfo")
    Flowable<HttpResult<EarningBean>> income(@Body EarningReq earningReq);

    //查询收益明细
    @POST("/vtwo/api/trans/incomeDetail")
    Flowable<HttpResult<EarningDetailBean>> incomeDetail(@Body EarningDetailReq earningDetailReq);

    //实名认证
    @POST("/vtwo/api/account/checkIdentity")
    Flowable<HttpResult<NoDataBean>> checkIdReq(@Body CheckIdReq checkIdReq);

    //修改密码
    @POST("/vtwo/api/account/editPwd")
    Flowable<HttpResult<NoDataBean>> editPsd(@Body EditPsdReq editPsdReq);

    //查询字典信息
    @POST("/vtwo/api/common/api/common/queryDictInfo")
    Flowable<HttpResult<DictBean>>dict(@Body ZiReq ziReq);

    /*会员注册协议*/
    @POST("/vtwo/api/common/userAgreement")
    Flowable<HttpResult<XuZhiBean>>agreement(@Body InfoReq infoReq);

    /*会员隐私政策*/
    @POST("/vtwo/api/common/privacyPolicy")
    Flowable<HttpResult<XuZhiBean>>ying(@Body InfoReq infoReq);

    /*提现须知*/
    @POST("/vtwo/api/withdraw/withdrawNotice")
    Flowable<HttpResult<XuZhiBean>>xuZhi(@Body InfoReq infoReq);

    /*查询常用银行信息*/
    @POST("/vtwo/api/bankCard/queryBank")
    Flowable<HttpResult<BankInfoBean>>bankInfo(@Body BankInfoReq bankInfoReq);

    /*绑定银行卡*/
    @POST("/vtwo/api/bankCard/bindBankCard")
    Flowable<HttpResult<NoDataBean>>addBank(@Body AddBankReq addBankReq);

    /*查询银行卡列表*/
    @POST("/vtwo/api/bankCard/bankCardList")
    Flowable<HttpResult<CardListBean>>cardList(@Body CardListReq cardListReq);

    /*解绑银行卡*/
    @POST("/vtwo/api/bankCard/unBankCard")
    Flowable<HttpResult<NoDataBean>>deleteBank(@Body DeleteBankReq deleteBankReq);

    /*银行卡验证申请*/
    @POST("/vtwo/api/bankCard/bankCardVerifyApply")
    Flowable<HttpResult<SendCodeBean>>bindCard(@Body NewBindCardReq bindCardReq);

    /*提交提现申请*/
    @POST("/vtwo/api/withdraw/withdrawAmount")
    Flowable<HttpResult<GoTixianBean>>goTixian(@Body GoTixianReq goTixianReq);

    /*提现记录明细*/
    @POST("/vtwo/api/withdraw/withdrawDetail")
    Flowable<HttpResult<TixianDetailBean>>tixianDetail(@Body IdReq idReq);

    /*获取认证状态码*/
    @POST("/vtwo/api/common/getAuthStatusCode")
    Flowable<HttpResult<AliCodeBean>>aliCode(@Body AliTicketReq aliTicketReq);

    /*获取认证Token*/
    @POST("/vtwo/api/common/getAuthToken")
    Flowable<HttpResult<AliTokenBean>>getAliToken(@Body InfoReq infoReq);

    //获取地址列表
    @POST("/vtwo/api/account/addressList")
    Flowable<HttpResult<AddressListBean>>addressList(@Body InfoReq infoReq);

    //删除地址
    @POST("/vtwo/api/account/deleteAddress")
    Flowable<HttpResult<NoDataBean>> deleteAddress(@Body IdReq idReq);

    //添加地址 编辑地址
    @POST("/vtwo/api/account/addAddress")
    Flowable<HttpResult<AddressListBean.ListBean>> addAddress(@Body AddAddressReq addAddressReq);

    //地址详情
    @POST("/vtwo/api/account/addressDetail")
    Flowable<HttpResult<AddressBean>> addressDetail(@Body AddressReq addressReq);

    //默认地址
    @POST("/vtwo/api/account/myDefaultAddress")
    Flowable<HttpResult<AddressListBean.ListBean>> defAddress(@Body InfoReq infoReq);

    //分享图片列表
    @POST("/vtwo/api/account/getShareImgList")
    Flowable<HttpResult<StrListBean>>shareImgs(@Body InfoReq infoReq);

    //获取等级说明
    @POST("/vtwo/api/common/levelContent")
    Flowable<HttpResult<XuZhiBean>>level(@Body InfoReq infoReq);

    //查询团队信息
    @POST("/vtwo/api/trans/queryTeam")
    Flowable<HttpResult<InsBean>>ins(@Body InfoReq infoReq);

    //查询交易
    @POST("/vtwo/api/trans/queryInfo")
    Flowable<HttpResult<TransBean>>tranQuery(@Body TransReq transReq);

    //按类型查询交易明细列表
    @POST("/vtwo/api/trans/queryByTypeList")
    Flowable<HttpResult<TranDirQueryBean>>tranDirQuery(@Body TranDirQueryReq tranDirQueryReq);

    //代理商管理
    @POST("/vtwo/api/organ/agentList")
    Flowable<HttpResult<InsTeamBean>> insTeamList(@Body AgentListReq agentListReq);

    //查询代理商详情信息
    @POST("/vtwo/api/organ/agentDetail")
    Flowable<HttpResult<InsInfoBean>> insInfo(@Body IdReq idReq);

    /*划拨记录分页查询*/
    @POST("/vtwo/api/terminal/terminalUpLogList")
    Flowable<HttpResult<HuoBoRecordBean>>huaboRecord(@Body HuaboRecordReq huaboRecordReq);

    /*划拨提交*/
    @POST("/vtwo/api/terminal/terminalTransfer")
    Flowable<HttpResult<NoDataBean>>huabo(@Body HuaBoReq huaBoReq);

    /*区间划拨提交*/
    @POST("/vtwo/api/terminal/terminalIntervalTransfer")
    Flowable<HttpResult<NoDataBean>>huaboIn(@Body HuaInReq huaInReq);

    /*积分余额及可用积分*/
    @POST("/vtwo/api/point/myPoint")
    Flowable<HttpResult<MyIntegralBean>>myIntegral(@Body InfoReq infoReq);

    /*积分商品列表*/
    @POST("/vtwo/api/point/goodsList")
    Flowable<HttpResult<GoodsListBean>>in_goods(@Body GoodsListReq goodsListReq);

    /*积分商品明细*/
    @POST("/vtwo/api/point/goodsDetail")
    Flowable<HttpResult<GoosDetailBean>>ingoodsdetail(@Body IdReq idReq);

    /*提交积分兑换*/
    @POST("/vtwo/api/point/submitOrder")
    Flowable<HttpResult<SubOrderBean>>subInOrder(@Body SubOrderReq subOrderReq);

    /*
     *积分账单*/
    @POST("/vtwo/api/point/pointBill")
    Flowable<HttpResult<IntegralBillBean>>integralBill(@Body IntegralBillReq integralBillReq);

    /*积分订单详情*/
    @POST("/vtwo/api/point/myOrdersDetail")
    Flowable<HttpResult<OrderDetailBean>>inOrderDetail(@Body OrderNoReq orderNoReq);

    /*分润信息*/
    @POST("/vtwo/api/trans/queryBenefitInfo")
    Flowable<HttpResult<BenefitBean>>share(@Body BenefitReq benefitReq);

    /*分润每日列表*/
    @POST("/vtwo/api/trans/queryBenefitDayQueryList")
    Flowable<HttpResult<DirDetailBean>>shareDetail(@Body DirDetailReq dirDetailReq);

    /*商户列表*/
    @POST("/vtwo/api/organ/merList")
    Flowable<HttpResult<DirMerListBean>>dirMerList(@Body DirMerListReq dirMerListReq);

    /*商户详情*/
    @POST("/vtwo/api/organ/merDetail")
    Flowable<HttpResult<DirMerDetailBean>>dirMerDetail(@Body IdReq idReq);

    /*直营分润*/
    @POST("/vtwo/api/trans/queryDayQueryList")
    Flowable<HttpResult<DirDetailBean>>dirDetail(@Body DirDetailReq dirDetailReq);

    /*直营分润*/
    @POST("/vtwo/api/trans/queryDayQueryList")
    Flowable<HttpResult<TranDirQueryBean>>dirProfit(@Body TranDirQueryReq tranDirQueryReq);

    /*按类型查询分润*/
    @POST("/vtwo/api/trans/queryBenefitByTypeList")
    Flowable<HttpResult<DirShareBean>>dirShare(@Body TranDirQueryReq tranDirQueryReq);

    /*直营分润详情*/
    @POST("/vtwo/api/trans/queryShopTrans")
    Flowable<HttpResult<ProfitDetailBean>>dirProfitDetail(@Body ProfitDetailReq profitDetailReq);

    /*周期赠送列表*/
    @POST("/vtwo/api/orders/cyclePresentGoodsList")
    Flowable<HttpResult<CycleBean>>cycleGoods(@Body PageSizeReq pageSizeReq);

    /*周期赠送详情*/
    @POST("/vtwo/api/orders/cyclePresentGoodsDetail")
    Flowable<HttpResult<CycDetailBean>>cycDetail(@Body IdReq idReq);

    /*周期赠送商品提交*/
    @POST("/vtwo/api/orders/submitCyclePresentOrder")
    Flowable<HttpResult<SubOrderBean>>cycDui(@Body SubCirOrderReq subCirOrderReq);

    /*周期赠送兑换列表*/
    @POST("/vtwo/api/orders/cyclePresentExchangeList")
    Flowable<HttpResult<CycleListbean>>cycleList(@Body CycleListReq cycleListReq);

    /*周期赠送兑换失败列表*/
    @POST("/vtwo/api/orders/cyclePresentExchangeFailList")
    Flowable<HttpResult<CycleListbean>>cycleFailList(@Body CycleListReq cycleListReq);

    /*添加购物车*/
    @POST("/vtwo/api/orders/addToShoppingCart")
    Flowable<HttpResult<AddCartBean>>addCart(@Body GoodsIdReq goodsIdReq);

    /*查看购物车*/
    @POST("/vtwo/api/orders/myShoppingCart")
    Flowable<HttpResult<CartDataBean>>cartData(@Body PageSizeReq pageSizeReq);

    /*删除购物车*/
    @POST("/vtwo/api/orders/deleteShopCart")
    Flowable<HttpResult<NoDataBean>>cartDelete(@Body GoodsIds goodsIds);

    /*商品列表*/
    @POST("/vtwo/api/orders/goodsList")
    Flowable<HttpResult<GoodsListBean>>goodsList(@Body GoodsListReq goodsListReq);

    /*商品详情*/
    @POST("/vtwo/api/orders/goodsDetail")
    Flowable<HttpResult<GoosDetailBean>>goodsDetail(@Body IdReq idReq);

    /*修改购物车数量*/
    @POST("/vtwo/api/orders/editShopCart")
    Flowable<HttpResult<CartDataBean.ListBean>>modify(@Body ModifyCartNumReq modifyCartNumReq);

    /*订单信息*/
    @POST("/vtwo/api/orders/toPayOrder")
    Flowable<HttpResult<SubOrderBean>>order2Pay(@Body OrderNoReq orderNoReq);

    /*提交订单*/
    @POST("/vtwo/api/orders/submitOrder")
    Flowable<HttpResult<SubOrderBean>>subOrder(@Body SubOrderReq subOrderReq);

    /*查询订单列表*/
    @POST("/vtwo/api/orders/myOrdersList")
    Flowable<HttpResult<MyOrderListBean>>orderList(@Body MyOrderListReq myOrderListReq);

    /*新品上市*/
    @POST("/vtwo/api/orders/brandGoodsList")
    Flowable<HttpResult<NewGoodsBean>>newGoodsList();

    /*订单确认收货*/
    @POST("/vtwo/api/orders/confirmOrder")
    Flowable<HttpResult<NoDataBean>>orderShou(@Body OrderNoReq orderNoReq);

    /*订单详情*/
    @POST("/vtwo/api/orders/myOrdersDetail")
    Flowable<HttpResult<OrderDetailBean>>orderDetail(@Body OrderNoReq orderNoReq);

    /*取消订单*/
    @POST("/vtwo/api/orders/cancleOrder")
    Flowable<HttpResult<NoDataBean>>orderCancel(@Body OrderNoReq orderNoReq);

    /*积分规则*/
    @POST("/vtwo/api/common/pointRule")
    Flowable<HttpResult<XuZhiBean>>rule(@Body InfoReq infoReq);

    /*广告位*/
    @POST("/vtwo/api/home/adList")
    Flowable<HttpResult<MyAdListBean>>adList(@Body InfoReq infoReq);

    /*广告位关闭*/
    @POST("/vtwo/api/home/popAdClose")
    Flowable<HttpResult<NoDataBean>>close(@Body IdReq idReq);

    /*查询机构信息*/
    @POST("/vtwo/api/organ/queryOrganSelect")
    Flowable<HttpResult<QueInsBean>>queIns(@Body QueInsReq queInsReq);

    /*消息列表*/
    @POST("/vtwo/api/message/myNotices")
    Flowable<HttpResult<NoticesBean>>notices(@Body NoticesReq noticesReq);

    /*消息详情*/
    @POST("/vtwo/api/message/noticeNewsDetail")
    Flowable<HttpResult<MesBean>>mes(@Body MesReq mesReq);

    /*终端详情*/
    @POST("/vtwo/api/terminal/queryTerminalDetail")
    Flowable<HttpResult<TerminalDetailBean>>terminalDetail(@Body TerminalDetailReq terminalDetailReq);

    /*终端管理终端列表*/
    @POST("/vtwo/api/terminal/queryTerminalManager")
    Flowable<HttpResult<TerminalManagerBean>>terminalGuan(@Body InfoReq infoReq);

    /*终端管理下级列表*/
    @POST("/vtwo/api/terminal/queryList")
    Flowable<HttpResult<TerminalSubBean>>terminalSub(@Body TerminalSubReq terminalSubReq);

    /*提现记录列表*/
    @POST("/vtwo/api/withdraw/withdrawList")
    Flowable<HttpResult<TixianRecordBean>>tixianRecord(@Body TixianRecordReq tixianRecordReq);

    /*获取提现信息*/
    @POST("/vtwo/api/withdraw/info")
    Flowable<HttpResult<TixianBean>>myTixian(@Body InfoReq infoReq);

    /*检查版本更新*/
    @POST("/vtwo/api/common/appUpgrade")
    Flowable<HttpResult<UpGradeBean>>upGrade(@Body UpGradeReq upGradeReq);
}
