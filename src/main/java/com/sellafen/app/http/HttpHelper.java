/*
 * Declares the app's remote calls as one interface. Each method takes a request object from the
 * req package, or in a few cases plain strings or nothing. It returns an RxJava Flowable whose
 * item is an HttpResult wrapping a typed bean from the bean package. Callers get the data by
 * subscribing to the returned Flowable; the interface keeps no state and fixes no order between
 * calls. Many methods share request or response types, so the same parsing code can serve several
 * calls, and an implementation decides how each call is carried out.
 */
package com.sellafen.app.http;

import com.sellafen.app.api.HttpResult;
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

/**
 * 网络请求帮助类
 */
public interface HttpHelper {

    /**
     * getAliToken and getInfo both accept InfoReq yet emit different payloads, AliTokenBean and
     * FourBean. InfoReq is the argument for many calls below, so a change to its fields reaches
     * every method that takes it.
     */
    Flowable<HttpResult<AliTokenBean>> getAliToken(InfoReq req);

    Flowable<HttpResult<AliCodeBean>> aliCode(AliTicketReq req);

    Flowable<HttpResult<FourBean>> getInfo(InfoReq req);

    /**
     * login1 is the only method whose arguments are two plain strings rather than a request
     * object. Both it and login emit a LoginBean, so code that consumes the login result can treat
     * either call the same way.
     */
    Flowable<HttpResult<LoginBean>> login1(String id, String code);


    Flowable<HttpResult<LoginBean>> login(LoginReq req);

    Flowable<HttpResult<Basebean>> resetPwd(ResetPwdReq req);

    /**
     * sendPhoneCode and sendPhoneCodeLogin take the same SendCodeReq and emit the same
     * SendCodeBean, differing only in which method is called; bindCard further down also emits
     * SendCodeBean.
     */
    Flowable<HttpResult<SendCodeBean>> sendPhoneCode(SendCodeReq req);

    Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(SendCodeReq req);

    Flowable<HttpResult<HomeBean>> home(InfoReq req);

    Flowable<HttpResult<NoDataBean>> editIns(EditInfoReq req);

    Flowable<HttpResult<MyAdListBean>> adList(InfoReq req);

    Flowable<HttpResult<InsBean>> ins(InfoReq req);

    Flowable<HttpResult<GoodsListBean>> goodsList(GoodsListReq req);

    Flowable<HttpResult<CycleBean>> cycleGoods(PageSizeReq req);

    Flowable<HttpResult<QueryBean>> query(QueryReq req);


    /**
     * xuZhi, rule, level and ying each take InfoReq and emit XuZhiBean. jiyan and agreement emit
     * the same type, so one handler for XuZhiBean covers all six calls.
     */
    Flowable<HttpResult<XuZhiBean>> xuZhi(InfoReq req);

    Flowable<HttpResult<XuZhiBean>> rule(InfoReq req);

    Flowable<HttpResult<XuZhiBean>> level(InfoReq req);

    Flowable<HttpResult<XuZhiBean>> ying(InfoReq req);

    /**
     * jiyan takes no argument, unlike the other XuZhiBean calls, so nothing about the request can
     * vary from one call to the next.
     */
    Flowable<HttpResult<XuZhiBean>> jiyan();

    /**
     * goodsDetail and ingoodsdetail both take IdReq and emit GoosDetailBean. goodsList and
     * in_goods likewise share GoodsListReq and GoodsListBean.
     */
    Flowable<HttpResult<GoosDetailBean>> goodsDetail(IdReq req);

    Flowable<HttpResult<AddCartBean>> addCart(GoodsIdReq req);

    Flowable<HttpResult<CartDataBean>> cartData(PageSizeReq req);

    Flowable<HttpResult<NoDataBean>> cartDelete(GoodsIds req);

    /**
     * modify emits the nested type CartDataBean.ListBean rather than a whole CartDataBean as
     * cartData does, so its handler works with one entry type instead of the full cart result.
     */
    Flowable<HttpResult<CartDataBean.ListBean>> modify(ModifyCartNumReq req);

    /**
     * subOrder, order2Pay, cycDui and subInOrder all emit SubOrderBean, and subOrder and
     * subInOrder also share SubOrderReq, so one result handler can serve all four calls.
     */
    Flowable<HttpResult<SubOrderBean>> subOrder(SubOrderReq req);

    Flowable<HttpResult<TransBean>> tranQuery(TransReq req);

    Flowable<HttpResult<GoTixianBean>> goTixian(GoTixianReq req);

    Flowable<HttpResult<QueryInfoBean>> queryInfo(QueryInfoReq req);

    Flowable<HttpResult<TerminlBean>> terminal(TerminalReq req);

    Flowable<HttpResult<NoticesBean>> notices(NoticesReq req);

    Flowable<HttpResult<MyOrderListBean>> orderList(MyOrderListReq req);

    Flowable<HttpResult<NoDataBean>> orderCancel(OrderNoReq req);

    /**
     * addAddress and defAddress both emit the nested AddressListBean.ListBean. adddressList emits
     * the enclosing AddressListBean, and addressDetail emits a separate AddressBean.
     */
    Flowable<HttpResult<AddressListBean.ListBean>> addAddress(AddAddressReq req);

    Flowable<HttpResult<NoDataBean>> deleteAddress(IdReq req);

    Flowable<HttpResult<AddressBean>> addressDetail(AddressReq req);

    Flowable<HttpResult<AddressListBean>> adddressList(InfoReq req);

    Flowable<HttpResult<AddressListBean.ListBean>> defAddress(InfoReq req);

    Flowable<HttpResult<SubOrderBean>> order2Pay(OrderNoReq req);

    /**
     * orderDetail and inOrderDetail share OrderNoReq and OrderDetailBean. orderCancel and
     * orderShou take the same OrderNoReq but emit NoDataBean.
     */
    Flowable<HttpResult<OrderDetailBean>> orderDetail(OrderNoReq req);

    Flowable<HttpResult<CardListBean>>  cardList(CardListReq req);

    Flowable<HttpResult<EarningBean>>  income(EarningReq req);

    Flowable<HttpResult<BenefitBean>>  share(BenefitReq req);

    Flowable<HttpResult<EarningDetailBean>>  incomeDetail(EarningDetailReq req);

    /**
     * checkIdReq, editPsd, resetPayPsd, checkPayPwd and deleteBank each emit NoDataBean, the same
     * payload type used by editIns, cartDelete, buildIns, settle and several other calls.
     */
    Flowable<HttpResult<NoDataBean>>  checkIdReq(CheckIdReq req);

    Flowable<HttpResult<NoDataBean>>  editPsd(EditPsdReq req);

    Flowable<HttpResult<SendCodeBean>>  bindCard(NewBindCardReq req);

    Flowable<HttpResult<NoDataBean>>  resetPayPsd(ResetpayPwdReq req);

    Flowable<HttpResult<NoDataBean>>  checkPayPwd(CheckPayPwdReq req);

    Flowable<HttpResult<NoDataBean>>  deleteBank(DeleteBankReq req);

    Flowable<HttpResult<DictBean>>  dict(ZiReq req);

    Flowable<HttpResult<DateListBean>>  dateList(DateListReq req);

    Flowable<HttpResult<RsaBean>>  getRsa(InfoReq req);

    Flowable<HttpResult<NoDataBean>>  addBank(AddBankReq req);

    Flowable<HttpResult<TixianBean>>  myTixian(InfoReq req);

    Flowable<HttpResult<TixianRecordBean>>  tixianRecord(TixianRecordReq req);

    Flowable<HttpResult<CheckInsBean>>  checkIns(MobileReq req);

    Flowable<HttpResult<NoDataBean>>  buildIns(BuildInsReq req);

    /**
     * IdReq is the argument for eight calls: goodsDetail, deleteAddress, insInfo, dirMerDetail,
     * tiXianDetail, close, ingoodsdetail and cycleDetail. A change to its fields affects all of
     * them.
     */
    Flowable<HttpResult<InsInfoBean>>  insInfo(IdReq req);

    Flowable<HttpResult<NoDataBean>>  settle(SettleReq req);

    Flowable<HttpResult<QueInsBean>>  queIns(QueInsReq req);

    /**
     * dirDetail and shareDetail accept the same DirDetailReq and emit the same DirDetailBean.
     */
    Flowable<HttpResult<DirDetailBean>>  dirDetail(DirDetailReq req);

    Flowable<HttpResult<DirDetailBean>>  shareDetail(DirDetailReq req);

    Flowable<HttpResult<DirMerListBean>>  dirMerlist(DirMerListReq req);

    Flowable<HttpResult<DirMerDetailBean>>  dirMerDetail(IdReq req);

    /**
     * dirProfit and tranDirQuery take TranDirQueryReq and both emit TranDirQueryBean. dirsShare
     * takes the same request type but emits DirShareBean, so a request built for one of the three
     * also fits the other two.
     */
    Flowable<HttpResult<TranDirQueryBean>>  dirProfit(TranDirQueryReq req);

    Flowable<HttpResult<ProfitDetailBean>>  dirProfitDetail(ProfitDetailReq req);

    Flowable<HttpResult<TranDirQueryBean>>  tranDirQuery(TranDirQueryReq req);

    Flowable<HttpResult<DirShareBean>>  dirsShare(TranDirQueryReq req);

    Flowable<HttpResult<TixianDetailBean>>  tiXianDetail(IdReq req);

    Flowable<HttpResult<NoDataBean>>  huaboIn(HuaInReq req);

    Flowable<HttpResult<NoDataBean>>  huabo(HuaBoReq req);

    Flowable<HttpResult<HuoBoRecordBean>>  huaboRecord(HuaboRecordReq req);

    Flowable<HttpResult<TerminalManagerBean>>  terminalGuan(InfoReq req);

    Flowable<HttpResult<NoDataBean>>  orderShou(OrderNoReq req);

    Flowable<HttpResult<StrListBean>>  shareImgs(InfoReq req);

    Flowable<HttpResult<MyIntegralBean>>  myIntegral(InfoReq req);

    Flowable<HttpResult<InsTeamBean>>  insTeamList(AgentListReq req);

    Flowable<HttpResult<GoodsListBean>>  in_goods(GoodsListReq req);

    Flowable<HttpResult<AreaBean>>  area(AreaReq req);

    Flowable<HttpResult<NoDataBean>>  close(IdReq req);

    /**
     * cycleList and cycleFailList share CycleListReq and CycleListbean, so one parsing path covers
     * both results.
     */
    Flowable<HttpResult<CycleListbean>>  cycleList(CycleListReq req);

    Flowable<HttpResult<CycleListbean>>  cycleFailList(CycleListReq req);

    Flowable<HttpResult<SubOrderBean>>  cycDui(SubCirOrderReq req);

    Flowable<HttpResult<GoosDetailBean>>  ingoodsdetail(IdReq req);

    /**
     * queryNum and max are the only calls whose payload is a plain String instead of a bean. Their
     * callers get no typed fields and must read the text themselves.
     */
    Flowable<HttpResult<String>>  queryNum(QueryNumReq req);

    /**
     * max takes no argument, as do jiyan, newGoodsList and vali. These four calls carry no request
     * fields at all.
     */
    Flowable<HttpResult<String>>  max();

    Flowable<HttpResult<NewGoodsBean>>  newGoodsList();

    Flowable<HttpResult<MesBean>>  mes(MesReq req);

    Flowable<HttpResult<SubOrderBean>>  subInOrder(SubOrderReq req);

    Flowable<HttpResult<OrderDetailBean>>  inOrderDetail(OrderNoReq req);

    Flowable<HttpResult<TerminalDetailBean>>  terminalDetail(TerminalDetailReq req);

    Flowable<HttpResult<TerminalSubBean>>  terminalSub(TerminalSubReq req);

    Flowable<HttpResult<IntegralBillBean>>  integralBill(IntegralBillReq req);

    Flowable<HttpResult<CycDetailBean>>  cycleDetail(IdReq req);

    Flowable<HttpResult<UpGradeBean>>  upGrade(UpGradeReq req);

    Flowable<HttpResult<BankInfoBean>> bankInfo(BankInfoReq req);

    Flowable<HttpResult<ValiSmsBean>> valiSmsCode(ValiSmsReq req);

    /**
     * vali takes no argument and emits ValiBean, while valiSmsCode above takes ValiSmsReq and
     * emits ValiSmsBean.
     */
    Flowable<HttpResult<ValiBean>> vali();

    Flowable<HttpResult<XuZhiBean>> agreement(InfoReq req);
}
