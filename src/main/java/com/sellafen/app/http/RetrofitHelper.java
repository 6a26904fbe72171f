/*
 * Implements HttpHelper as a pass-through to the injected HttpApi: every method hands its
 * arguments unchanged to one HttpApi method and returns that method's Flowable of HttpResult
 * exactly as received. No method here subscribes, picks schedulers, maps payloads, retries or
 * catches errors, so callers own threading, subscription and the handling of failed or
 * unsuccessful results. The only state is the HttpApi reference stored by the constructor, which
 * every call reads. Most HttpHelper names match their HttpApi counterparts, but a few are spelled
 * differently, so both sides must be kept in step when an endpoint is renamed or added.
 */
package com.sellafen.app.http;

import com.sellafen.app.api.HttpApi;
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

import javax.inject.Inject;

/**
 * Because the class is concrete, any method added to HttpHelper needs a forwarding method here or
 * the class stops compiling, while a method added only to HttpApi stays unreachable through
 * HttpHelper until one is written.
 */
public class RetrofitHelper implements HttpHelper {

    /**
     * Sole dependency, set once by the constructor and never reassigned in this class; every
     * method dereferences it, so a null handed to the constructor shows up as a
     * NullPointerException on the first request, not at construction.
     */
    private HttpApi httpApi;

    /**
     * Package-private on purpose: the injector, and RetrofitHelper_Factory in this package, build
     * the instance, so code outside com.sellafen.app.http obtains it through HttpHelper injection
     * rather than by calling new.
     */
    @Inject
    RetrofitHelper(HttpApi httpApi) {
        // Kept as given with no check or wrapping, so all calls share the one HttpApi instance the
        // injector supplied.
        this.httpApi = httpApi;
    }

    @Override
    public Flowable<HttpResult<LoginBean>> login(LoginReq req) {
        // Sends a request object, whereas login1 below passes the credentials as two separate
        // strings; both produce the same LoginBean result type, so callers can switch between them
        // without changing how they read the response.
        return httpApi.login(req);
    }

    @Override
    public Flowable<HttpResult<LoginBean>> login1(String username, String password) {
        return httpApi.login1(username, password);
    }

    @Override
    public Flowable<HttpResult<ValiBean>> vali() {
        // One of four calls here with no parameter at all (vali, jiyan, newGoodsList and max), so
        // nothing from the caller shapes these requests.
        return httpApi.vali();
    }

    @Override
    public Flowable<HttpResult<FourBean>> getInfo(InfoReq req) {
        // InfoReq is the request type shared by many calls in this class, including getAliToken,
        // getRsa, myTixian, home, adddressList, defAddress, adList, shareImgs and myIntegral, so
        // changing InfoReq affects each of those requests at once.
        return httpApi.getInfo(req);
    }

    @Override
    public Flowable<HttpResult<NoticesBean>> notices(NoticesReq req) {
        return httpApi.notices(req);
    }

    @Override
    public Flowable<HttpResult<AliTokenBean>> getAliToken(InfoReq req) {
        return httpApi.getAliToken(req);
    }

    @Override
    public Flowable<HttpResult<AliCodeBean>> aliCode(AliTicketReq req) {
        return httpApi.aliCode(req);
    }

    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCode(SendCodeReq req) {
        // sendPhoneCode and sendPhoneCodeLogin take the same SendCodeReq and return the same
        // SendCodeBean but go to different HttpApi methods, so the compiler will not catch the two
        // being swapped.
        return httpApi.sendPhoneCode(req);
    }

    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(SendCodeReq req) {
        return httpApi.sendPhoneCodeLogin(req);
    }

    @Override
    public Flowable<HttpResult<ValiSmsBean>> valiSmsCode(ValiSmsReq req) {
        return httpApi.valiSmsCode(req);
    }

    @Override
    public Flowable<HttpResult<Basebean>> resetPwd(ResetPwdReq req) {
        // The only method here whose result type is Basebean; the other calls that return no
        // payload use NoDataBean instead.
        return httpApi.resetPwd(req);
    }

    @Override
    public Flowable<HttpResult<CardListBean>> cardList(CardListReq req) {
        return httpApi.cardList(req);
    }

    @Override
    public Flowable<HttpResult<BankInfoBean>> bankInfo(BankInfoReq req) {
        return httpApi.bankInfo(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> addBank(AddBankReq req) {
        return httpApi.addBank(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editPsd(EditPsdReq req) {
        return httpApi.editPsd(req);
    }

    @Override
    public Flowable<HttpResult<RsaBean>> getRsa(InfoReq req) {
        return httpApi.getRsa(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> resetPayPsd(ResetpayPwdReq req) {
        return httpApi.resetPayPsd(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteBank(DeleteBankReq req) {
        return httpApi.deleteBank(req);
    }

    @Override
    public Flowable<HttpResult<TixianRecordBean>> tixianRecord(TixianRecordReq req) {
        return httpApi.tixianRecord(req);
    }

    @Override
    public Flowable<HttpResult<TixianBean>> myTixian(InfoReq req) {
        return httpApi.myTixian(req);
    }

    @Override
    public Flowable<HttpResult<GoTixianBean>> goTixian(GoTixianReq req) {
        return httpApi.goTixian(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> xuZhi(InfoReq req) {
        return httpApi.xuZhi(req);
    }

    /**
     * The HelperHttp name tiXianDetail forwards to HttpApi.tixianDetail; the capitalisation
     * differs between the two interfaces, so a search for one name will not find the other.
     */
    @Override
    public Flowable<HttpResult<TixianDetailBean>> tiXianDetail(IdReq req) {
        return httpApi.tixianDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkPayPwd(CheckPayPwdReq req) {
        return httpApi.checkPayPwd(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkIdReq(CheckIdReq req) {
        return httpApi.checkIdReq(req);
    }

    @Override
    public Flowable<HttpResult<CheckInsBean>> checkIns(MobileReq req) {
        return httpApi.checkIns(req);
    }

    @Override
    public Flowable<HttpResult<QueInsBean>> queIns(QueInsReq req) {
        return httpApi.queIns(req);
    }

    @Override
    public Flowable<HttpResult<AreaBean>> area(AreaReq req) {
        return httpApi.area(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> buildIns(BuildInsReq req) {
        return httpApi.buildIns(req);
    }

    @Override
    public Flowable<HttpResult<InsBean>> ins(InfoReq req) {
        return httpApi.ins(req);
    }

    @Override
    public Flowable<HttpResult<DirMerListBean>> dirMerlist(DirMerListReq req) {
        // dirMerlist here forwards to HttpApi.dirMerList, differing only in the case of one
        // letter.
        return httpApi.dirMerList(req);
    }

    @Override
    public Flowable<HttpResult<TerminlBean>> terminal(TerminalReq req) {
        return httpApi.terminal(req);
    }

    @Override
    public Flowable<HttpResult<DirMerDetailBean>> dirMerDetail(IdReq req) {
        return httpApi.dirMerDetail(req);
    }

    @Override
    public Flowable<HttpResult<InsTeamBean>> insTeamList(AgentListReq req) {
        return httpApi.insTeamList(req);
    }

    @Override
    public Flowable<HttpResult<InsInfoBean>> insInfo(IdReq req) {
        return httpApi.insInfo(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editIns(EditInfoReq req) {
        return httpApi.editIns(req);
    }

    @Override
    public Flowable<HttpResult<HomeBean>> home(InfoReq req) {
        return httpApi.home(req);
    }

    @Override
    public Flowable<HttpResult<DictBean>> dict(ZiReq req) {
        return httpApi.dict(req);
    }

    @Override
    public Flowable<HttpResult<TerminalSubBean>> terminalSub(TerminalSubReq req) {
        return httpApi.terminalSub(req);
    }

    @Override
    public Flowable<HttpResult<TerminalManagerBean>> terminalGuan(InfoReq req) {
        return httpApi.terminalGuan(req);
    }

    @Override
    public Flowable<HttpResult<DateListBean>> dateList(DateListReq req) {
        return httpApi.dateList(req);
    }

    @Override
    public Flowable<HttpResult<TerminalDetailBean>> terminalDetail(TerminalDetailReq req) {
        return httpApi.terminalDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> huabo(HuaBoReq req) {
        return httpApi.huabo(req);
    }

    @Override
    public Flowable<HttpResult<HuoBoRecordBean>> huaboRecord(HuaboRecordReq req) {
        return httpApi.huaboRecord(req);
    }

    @Override
    public Flowable<HttpResult<EarningBean>> income(EarningReq req) {
        return httpApi.income(req);
    }

    @Override
    public Flowable<HttpResult<EarningDetailBean>> incomeDetail(EarningDetailReq req) {
        return httpApi.incomeDetail(req);
    }

    @Override
    public Flowable<HttpResult<TransBean>> tranQuery(TransReq req) {
        return httpApi.tranQuery(req);
    }

    @Override
    public Flowable<HttpResult<TranDirQueryBean>> tranDirQuery(TranDirQueryReq req) {
        return httpApi.tranDirQuery(req);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> dirDetail(DirDetailReq req) {
        return httpApi.dirDetail(req);
    }

    @Override
    public Flowable<HttpResult<QueryInfoBean>> queryInfo(QueryInfoReq req) {
        return httpApi.queryInfo(req);
    }

    /**
     * Yields HttpResult<String>, so the payload reaches the caller as a plain string with no bean
     * mapping; max further down is the only other call typed this way.
     */
    @Override
    public Flowable<HttpResult<String>> queryNum(QueryNumReq req) {
        return httpApi.queryNum(req);
    }

    /**
     * Uses the same TranDirQueryReq and TranDirQueryBean as tranDirQuery but a different HttpApi
     * method; dirsShare also takes TranDirQueryReq yet returns DirShareBean, so the shared request
     * type does not imply a shared response.
     */
    @Override
    public Flowable<HttpResult<TranDirQueryBean>> dirProfit(TranDirQueryReq req) {
        return httpApi.dirProfit(req);
    }

    @Override
    public Flowable<HttpResult<GoodsListBean>> goodsList(GoodsListReq req) {
        return httpApi.goodsList(req);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> goodsDetail(IdReq req) {
        return httpApi.goodsDetail(req);
    }

    @Override
    public Flowable<HttpResult<AddCartBean>> addCart(GoodsIdReq req) {
        return httpApi.addCart(req);
    }

    @Override
    public Flowable<HttpResult<CartDataBean>> cartData(PageSizeReq req) {
        return httpApi.cartData(req);
    }

    /**
     * Returns the nested CartDataBean.ListBean type rather than the whole CartDataBean that
     * cartData yields, so a caller gets back a single ListBean, not a full cart.
     */
    @Override
    public Flowable<HttpResult<CartDataBean.ListBean>> modify(ModifyCartNumReq req) {
        return httpApi.modify(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> cartDelete(GoodsIds req) {
        return httpApi.cartDelete(req);
    }

    /**
     * The helper name adddressList, with three d's, forwards to HttpApi.addressList.
     */
    @Override
    public Flowable<HttpResult<AddressListBean>> adddressList(InfoReq req) {
        return httpApi.addressList(req);
    }

    /**
     * addAddress and defAddress both return AddressListBean.ListBean, the nested type from the
     * address list, while addressDetail below returns the separate AddressBean type.
     */
    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> addAddress(AddAddressReq req) {
        return httpApi.addAddress(req);
    }

    @Override
    public Flowable<HttpResult<AddressBean>> addressDetail(AddressReq req) {
        return httpApi.addressDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteAddress(IdReq req) {
        return httpApi.deleteAddress(req);
    }

    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> defAddress(InfoReq req) {
        return httpApi.defAddress(req);
    }

    @Override
    public Flowable<HttpResult<MyOrderListBean>> orderList(MyOrderListReq req) {
        return httpApi.orderList(req);
    }

    /**
     * OrderNoReq is shared by orderDetail, orderShou, orderCancel, order2Pay and inOrderDetail, so
     * one order-number request shape serves all five.
     */
    @Override
    public Flowable<HttpResult<OrderDetailBean>> orderDetail(OrderNoReq req) {
        return httpApi.orderDetail(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderShou(OrderNoReq req) {
        return httpApi.orderShou(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderCancel(OrderNoReq req) {
        return httpApi.orderCancel(req);
    }

    /**
     * subOrder and subInOrder take the same SubOrderReq and both return SubOrderBean but reach
     * different HttpApi methods; order2Pay and cycDui also resolve to SubOrderBean.
     */
    @Override
    public Flowable<HttpResult<SubOrderBean>> subOrder(SubOrderReq req) {
        return httpApi.subOrder(req);
    }

    @Override
    public Flowable<HttpResult<MyAdListBean>> adList(InfoReq req) {
        return httpApi.adList(req);
    }

    @Override
    public Flowable<HttpResult<MesBean>> mes(MesReq req) {
        return httpApi.mes(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> order2Pay(OrderNoReq req) {
        return httpApi.order2Pay(req);
    }

    /**
     * Returns SendCodeBean, the same result type as the two phone-code calls, not a card-specific
     * bean.
     */
    @Override
    public Flowable<HttpResult<SendCodeBean>> bindCard(NewBindCardReq req) {
        return httpApi.bindCard(req);
    }

    @Override
    public Flowable<HttpResult<UpGradeBean>> upGrade(UpGradeReq req) {
        return httpApi.upGrade(req);
    }

    @Override
    public Flowable<HttpResult<BenefitBean>> share(BenefitReq req) {
        return httpApi.share(req);
    }

    @Override
    public Flowable<HttpResult<DirShareBean>> dirsShare(TranDirQueryReq req) {
        // The helper name dirsShare forwards to HttpApi.dirShare, without the extra s.
        return httpApi.dirShare(req);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> shareDetail(DirDetailReq req) {
        return httpApi.shareDetail(req);
    }

    /**
     * level, ying, agreement and rule each send InfoReq and return XuZhiBean, the type also used
     * by xuZhi and jiyan; only the HttpApi method chosen tells them apart.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> level(InfoReq req) {
        return httpApi.level(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> ying(InfoReq req) {
        return httpApi.ying(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> agreement(InfoReq req) {
        return httpApi.agreement(req);
    }

    @Override
    public Flowable<HttpResult<StrListBean>> shareImgs(InfoReq req) {
        return httpApi.shareImgs(req);
    }

    /**
     * Keeps the underscore name used by HttpApi; in_goods and ingoodsdetail reuse GoodsListReq and
     * IdReq from goodsList and goodsDetail but target separate HttpApi methods.
     */
    @Override
    public Flowable<HttpResult<GoodsListBean>> in_goods(GoodsListReq req) {
        return httpApi.in_goods(req);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> ingoodsdetail(IdReq req) {
        return httpApi.ingoodsdetail(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> subInOrder(SubOrderReq req) {
        return httpApi.subInOrder(req);
    }

    @Override
    public Flowable<HttpResult<OrderDetailBean>> inOrderDetail(OrderNoReq req) {
        return httpApi.inOrderDetail(req);
    }

    @Override
    public Flowable<HttpResult<MyIntegralBean>> myIntegral(InfoReq req) {
        return httpApi.myIntegral(req);
    }

    @Override
    public Flowable<HttpResult<IntegralBillBean>> integralBill(IntegralBillReq req) {
        return httpApi.integralBill(req);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> rule(InfoReq req) {
        return httpApi.rule(req);
    }

    /**
     * Unlike the other XuZhiBean calls, this one takes no InfoReq, so nothing from the caller is
     * sent with it.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> jiyan() {
        return httpApi.jiyan();
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> settle(SettleReq req) {
        return httpApi.settle(req);
    }

    @Override
    public Flowable<HttpResult<NewGoodsBean>> newGoodsList() {
        return httpApi.newGoodsList();
    }

    @Override
    public Flowable<HttpResult<QueryBean>> query(QueryReq req) {
        return httpApi.query(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> huaboIn(HuaInReq req) {
        return httpApi.huaboIn(req);
    }

    /**
     * Neither takes a parameter nor maps its result; the String payload is passed to the caller
     * exactly as HttpApi delivers it.
     */
    @Override
    public Flowable<HttpResult<String>> max() {
        return httpApi.max();
    }

    @Override
    public Flowable<HttpResult<ProfitDetailBean>> dirProfitDetail(ProfitDetailReq req) {
        return httpApi.dirProfitDetail(req);
    }

    @Override
    public Flowable<HttpResult<CycleBean>> cycleGoods(PageSizeReq req) {
        return httpApi.cycleGoods(req);
    }

    @Override
    public Flowable<HttpResult<CycleListbean>> cycleList(CycleListReq req) {
        return httpApi.cycleList(req);
    }

    /**
     * Same request and result types as cycleList, so only the HttpApi method chosen separates the
     * two lists.
     */
    @Override
    public Flowable<HttpResult<CycleListbean>> cycleFailList(CycleListReq req) {
        return httpApi.cycleFailList(req);
    }

    @Override
    public Flowable<HttpResult<CycDetailBean>> cycleDetail(IdReq req) {
        // The helper name cycleDetail forwards to HttpApi.cycDetail.
        return httpApi.cycDetail(req);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> cycDui(SubCirOrderReq req) {
        return httpApi.cycDui(req);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> close(IdReq req) {
        // IdReq is shared by close, tiXianDetail, dirMerDetail, insInfo, goodsDetail,
        // deleteAddress, ingoodsdetail and cycleDetail, so a change to IdReq touches all eight
        // requests.
        return httpApi.close(req);
    }
}
