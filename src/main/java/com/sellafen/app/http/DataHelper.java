/*
 * Implements HttpHelper by forwarding each interface method to the method of the same name on the
 * HttpHelper given to the constructor, with the same arguments. It returns that call's Flowable
 * unchanged. No request objects are built, checked or altered here, and no RxJava operators such
 * as schedulers, retries or error mapping are attached, so callers get exactly what the delegate
 * produces. The only state is the delegate reference, which is set once at construction and read
 * by every method.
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
 * 请求接口的实现逻辑
 */

public class DataHelper implements HttpHelper {
    /**
     * Only the constructor assigns this reference, so every method forwards to the same instance
     * for the object's lifetime.
     */
    private HttpHelper http;

    /**
     * Stores the delegate without a null check. If null is passed, construction still succeeds and
     * the first forwarded call throws NullPointerException instead.
     */
    public DataHelper(HttpHelper http) {
        this.http = http;
    }

    /**
     * The request is passed on as received, including null. Any validation or serialization of
     * LoginReq happens in the delegate, and the Flowable carries a LoginBean inside HttpResult.
     */
    @Override
    public Flowable<HttpResult<LoginBean>> login(LoginReq base) {
        return http.login(base);
    }

    /**
     * This login takes the credentials as two separate strings rather than a LoginReq. They are
     * forwarded in the same order, so swapping username and password here would send each value to
     * the wrong parameter of the delegate without any compile error.
     */
    @Override
    public Flowable<HttpResult<LoginBean>> login1(String username, String password) {
        return http.login1(username, password);
    }

    /**
     * Takes no argument, so anything the delegate needs for this call must come from its own state
     * rather than from a request supplied here.
     */
    @Override
    public Flowable<HttpResult<ValiBean>> vali() {
        return http.vali();
    }

    @Override
    public Flowable<HttpResult<FourBean>> getInfo(InfoReq base) {
        return http.getInfo(base);
    }

    @Override
    public Flowable<HttpResult<NoticesBean>> notices(NoticesReq base) {
        return http.notices(base);
    }

    /**
     * getAliToken takes an InfoReq and aliCode takes an AliTicketReq. They are two separate
     * forwards, and nothing here feeds one result into the next request, so any chaining is left
     * to the caller.
     */
    @Override
    public Flowable<HttpResult<AliTokenBean>> getAliToken(InfoReq base) {
        return http.getAliToken(base);
    }

    @Override
    public Flowable<HttpResult<AliCodeBean>> aliCode(AliTicketReq base) {
        return http.aliCode(base);
    }

    /**
     * sendPhoneCode and sendPhoneCodeLogin accept the same SendCodeReq and return the same
     * SendCodeBean type. They differ only in which delegate method is invoked, so the compiler
     * cannot catch a call to the wrong one.
     */
    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCode(SendCodeReq base) {
        return http.sendPhoneCode(base);
    }

    @Override
    public Flowable<HttpResult<SendCodeBean>> sendPhoneCodeLogin(SendCodeReq base) {
        return http.sendPhoneCodeLogin(base);
    }

    /**
     * The SMS check is done by the delegate. The ValiSmsBean result is passed back with no local
     * comparison of the code.
     */
    @Override
    public Flowable<HttpResult<ValiSmsBean>> valiSmsCode(ValiSmsReq base) {
        return http.valiSmsCode(base);
    }


    /**
     * Most update calls here are typed with NoDataBean, but password reset is typed with Basebean,
     * so callers must read that type from the HttpResult.
     */
    @Override
    public Flowable<HttpResult<Basebean>> resetPwd(ResetPwdReq base) {
        return http.resetPwd(base);
    }

    @Override
    public Flowable<HttpResult<CardListBean>> cardList(CardListReq base) {
        return http.cardList(base);
    }

    @Override
    public Flowable<HttpResult<BankInfoBean>> bankInfo(BankInfoReq base) {
        return http.bankInfo(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> addBank(AddBankReq base) {
        return http.addBank(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editPsd(EditPsdReq base) {
        return http.editPsd(base);
    }

    /**
     * No key handling or encryption happens in this class. The RsaBean comes back from the
     * delegate as is.
     */
    @Override
    public Flowable<HttpResult<RsaBean>> getRsa(InfoReq base) {
        return http.getRsa(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> resetPayPsd(ResetpayPwdReq base) {
        return http.resetPayPsd(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteBank(DeleteBankReq base) {
        return http.deleteBank(base);
    }

    @Override
    public Flowable<HttpResult<TixianRecordBean>> tixianRecord(TixianRecordReq base) {
        return http.tixianRecord(base);
    }

    @Override
    public Flowable<HttpResult<TixianBean>> myTixian(InfoReq base) {
        return http.myTixian(base);
    }

    /**
     * goTixian pairs GoTixianReq with GoTixianBean, while tixianRecord, myTixian and tiXianDetail
     * each use their own request and bean types. All four are independent forwards.
     */
    @Override
    public Flowable<HttpResult<GoTixianBean>> goTixian(GoTixianReq base) {
        return http.goTixian(base);
    }
    /**
     * xuZhi shares XuZhiBean with level, ying, agreement, rule and jiyan, so six delegate calls
     * decode into one result type, and a change to XuZhiBean affects each of them.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> xuZhi(InfoReq base) {
        return http.xuZhi(base);
    }

    @Override
    public Flowable<HttpResult<TixianDetailBean>> tiXianDetail(IdReq base) {
        return http.tiXianDetail(base);
    }

    /**
     * 验证支付密码
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> checkPayPwd(CheckPayPwdReq base) {
        // The payload type is NoDataBean, as it is for addBank, editPsd, resetPayPsd, deleteBank
        // and checkIdReq, so these calls share one result type.
        return http.checkPayPwd(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> checkIdReq(CheckIdReq base) {
        return http.checkIdReq(base);
    }

    /**
     * checkIns takes a MobileReq, queIns a QueInsReq and buildIns a BuildInsReq. Each is forwarded
     * separately, so any order between them, such as checking before building, is up to the
     * caller.
     */
    @Override
    public Flowable<HttpResult<CheckInsBean>> checkIns(MobileReq base) {
        return http.checkIns(base);
    }

    @Override
    public Flowable<HttpResult<QueInsBean>> queIns(QueInsReq base) {
        return http.queIns(base);
    }

    @Override
    public Flowable<HttpResult<AreaBean>> area(AreaReq base) {
        return http.area(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> buildIns(BuildInsReq base) {
        return http.buildIns(base);
    }

    @Override
    public Flowable<HttpResult<InsBean>> ins(InfoReq base) {
        return http.ins(base);
    }

    /**
     * This class reads none of the fields of DirMerListReq, and they reach the delegate untouched.
     */
    @Override
    public Flowable<HttpResult<DirMerListBean>> dirMerlist(DirMerListReq base) {
        return http.dirMerlist(base);
    }
    @Override
    public Flowable<HttpResult<TerminlBean>> terminal(TerminalReq base) {
        return http.terminal(base);
    }

    @Override
    public Flowable<HttpResult<DirMerDetailBean>> dirMerDetail(IdReq base) {
        return http.dirMerDetail(base);
    }

    @Override
    public Flowable<HttpResult<InsTeamBean>> insTeamList(AgentListReq base) {
        return http.insTeamList(base);
    }

    @Override
    public Flowable<HttpResult<InsInfoBean>> insInfo(IdReq base) {
        return http.insInfo(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> editIns(EditInfoReq base) {
        return http.editIns(base);
    }

    /**
     * InfoReq is the request type for getInfo, getAliToken, getRsa, myTixian, xuZhi, ins, home,
     * terminalGuan, adddressList, defAddress, adList, level, ying, agreement, shareImgs,
     * myIntegral and rule, so a change to it reaches each of those calls.
     */
    @Override
    public Flowable<HttpResult<HomeBean>> home(InfoReq base) {
        return http.home(base);
    }

    @Override
    public Flowable<HttpResult<DictBean>> dict(ZiReq base) {
        return http.dict(base);
    }

    @Override
    public Flowable<HttpResult<TerminalSubBean>> terminalSub(TerminalSubReq base) {
        return http.terminalSub(base);
    }

    /**
     * terminalGuan returns TerminalManagerBean, while terminalSub and terminalDetail each have
     * their own request and bean pair. None of the three depends on another here.
     */
    @Override
    public Flowable<HttpResult<TerminalManagerBean>> terminalGuan(InfoReq base) {
        return http.terminalGuan(base);
    }

    @Override
    public Flowable<HttpResult<DateListBean>> dateList(DateListReq base) {
        return http.dateList(base);
    }

    @Override
    public Flowable<HttpResult<TerminalDetailBean>> terminalDetail(TerminalDetailReq base) {
        return http.terminalDetail(base);
    }

    /**
     * huabo and huaboIn both return NoDataBean but take different request types, HuaBoReq and
     * HuaInReq, so they are told apart by argument type as well as by name.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> huabo(HuaBoReq base) {
        return http.huabo(base);
    }

    @Override
    public Flowable<HttpResult<HuoBoRecordBean>> huaboRecord(HuaboRecordReq base) {
        return http.huaboRecord(base);
    }

    @Override
    public Flowable<HttpResult<EarningBean>> income(EarningReq base) {
        return http.income(base);
    }

    @Override
    public Flowable<HttpResult<EarningDetailBean>> incomeDetail(EarningDetailReq base) {
        return http.incomeDetail(base);
    }

    @Override
    public Flowable<HttpResult<TransBean>> tranQuery(TransReq base) {
        return http.tranQuery(base);
    }

    /**
     * tranDirQuery and dirProfit take the same TranDirQueryReq and return TranDirQueryBean.
     * dirsShare takes that request too but returns DirShareBean. Nothing here changes the request,
     * so one instance can be passed to all three.
     */
    @Override
    public Flowable<HttpResult<TranDirQueryBean>> tranDirQuery(TranDirQueryReq base) {
        return http.tranDirQuery(base);
    }

    @Override
    public Flowable<HttpResult<DirDetailBean>> dirDetail(DirDetailReq base) {
        return http.dirDetail(base);
    }

    @Override
    public Flowable<HttpResult<QueryInfoBean>> queryInfo(QueryInfoReq base) {
        return http.queryInfo(base);
    }

    /**
     * The type is HttpResult<String>, so the payload arrives as a raw string rather than a bean,
     * and any numeric parsing or range check is the caller's job. max is typed the same way.
     */
    @Override
    public Flowable<HttpResult<String>> queryNum(QueryNumReq base) {
        return http.queryNum(base);
    }

    @Override
    public Flowable<HttpResult<TranDirQueryBean>> dirProfit(TranDirQueryReq base) {
        return http.dirProfit(base);
    }

    /**
     * goodsList and in_goods share GoodsListReq and GoodsListBean, and goodsDetail and
     * ingoodsdetail share IdReq and GoosDetailBean. Within each pair only the delegate method
     * differs.
     */
    @Override
    public Flowable<HttpResult<GoodsListBean>> goodsList(GoodsListReq base) {
        return http.goodsList(base);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> goodsDetail(IdReq base) {
        return http.goodsDetail(base);
    }

    /**
     * addCart returns whatever AddCartBean the delegate builds. cartData reads the cart with a
     * PageSizeReq, and this class keeps no cart state between the two calls.
     */
    @Override
    public Flowable<HttpResult<AddCartBean>> addCart(GoodsIdReq base) {
        return http.addCart(base);
    }

    @Override
    public Flowable<HttpResult<CartDataBean>> cartData(PageSizeReq base) {
        return http.cartData(base);
    }

    /**
     * modify returns a single CartDataBean.ListBean, the type nested in CartDataBean, rather than
     * the whole CartDataBean that cartData returns.
     */
    @Override
    public Flowable<HttpResult<CartDataBean.ListBean>> modify(ModifyCartNumReq base) {
        return http.modify(base);
    }

    /**
     * cartDelete takes GoodsIds, a different type from the GoodsIdReq used by addCart. How the ids
     * are sent is decided by the delegate.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> cartDelete(GoodsIds base) {
        return http.cartDelete(base);
    }

    @Override
    public Flowable<HttpResult<AddressListBean>> adddressList(InfoReq base) {
        return http.adddressList(base);
    }

    /**
     * addAddress and defAddress both yield AddressListBean.ListBean, the type nested in the
     * AddressListBean that adddressList returns, while addressDetail yields a separate
     * AddressBean.
     */
    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> addAddress(AddAddressReq base) {
        return http.addAddress(base);
    }

    @Override
    public Flowable<HttpResult<AddressBean>> addressDetail(AddressReq base) {
        return http.addressDetail(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> deleteAddress(IdReq base) {
        return http.deleteAddress(base);
    }

    @Override
    public Flowable<HttpResult<AddressListBean.ListBean>> defAddress(InfoReq base) {
        return http.defAddress(base);
    }

    @Override
    public Flowable<HttpResult<MyOrderListBean>> orderList(MyOrderListReq base) {
        return http.orderList(base);
    }

    /**
     * orderDetail, orderShou, orderCancel, order2Pay and inOrderDetail all take an OrderNoReq.
     * orderDetail and inOrderDetail return OrderDetailBean, orderShou and orderCancel return
     * NoDataBean, and order2Pay returns SubOrderBean.
     */
    @Override
    public Flowable<HttpResult<OrderDetailBean>> orderDetail(OrderNoReq base) {
        return http.orderDetail(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderShou(OrderNoReq base) {
        return http.orderShou(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> orderCancel(OrderNoReq base) {
        return http.orderCancel(base);
    }

    /**
     * SubOrderBean is the result type for subOrder, subInOrder, order2Pay and cycDui, so four
     * calls with three different request types decode into one bean.
     */
    @Override
    public Flowable<HttpResult<SubOrderBean>> subOrder(SubOrderReq base) {
        return http.subOrder(base);
    }

    @Override
    public Flowable<HttpResult<MyAdListBean>> adList(InfoReq base) {
        return http.adList(base);
    }

    @Override
    public Flowable<HttpResult<MesBean>> mes(MesReq base) {
        return http.mes(base);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> order2Pay(OrderNoReq base) {
        return http.order2Pay(base);
    }

    /**
     * bindCard takes a NewBindCardReq but returns SendCodeBean, the same type that sendPhoneCode
     * and sendPhoneCodeLogin return.
     */
    @Override
    public Flowable<HttpResult<SendCodeBean>> bindCard(NewBindCardReq base) {
        return http.bindCard(base);
    }

    @Override
    public Flowable<HttpResult<UpGradeBean>> upGrade(UpGradeReq base) {
        return http.upGrade(base);
    }

    @Override
    public Flowable<HttpResult<BenefitBean>> share(BenefitReq base) {
        return http.share(base);
    }

    @Override
    public Flowable<HttpResult<DirShareBean>> dirsShare(TranDirQueryReq base) {
        return http.dirsShare(base);
    }

    /**
     * dirDetail and shareDetail share DirDetailReq and DirDetailBean, and only the delegate method
     * differs.
     */
    @Override
    public Flowable<HttpResult<DirDetailBean>> shareDetail(DirDetailReq base) {
        return http.shareDetail(base);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> level(InfoReq base) {
        return http.level(base);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> ying(InfoReq base) {
        return http.ying(base);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> agreement(InfoReq base) {
        return http.agreement(base);
    }

    @Override
    public Flowable<HttpResult<StrListBean>> shareImgs(InfoReq base) {
        return http.shareImgs(base);
    }

    @Override
    public Flowable<HttpResult<GoodsListBean>> in_goods(GoodsListReq base) {
        return http.in_goods(base);
    }

    @Override
    public Flowable<HttpResult<GoosDetailBean>> ingoodsdetail(IdReq base) {
        return http.ingoodsdetail(base);
    }

    @Override
    public Flowable<HttpResult<SubOrderBean>> subInOrder(SubOrderReq base) {
        return http.subInOrder(base);
    }

    @Override
    public Flowable<HttpResult<OrderDetailBean>> inOrderDetail(OrderNoReq base) {
        return http.inOrderDetail(base);
    }

    @Override
    public Flowable<HttpResult<MyIntegralBean>> myIntegral(InfoReq base) {
        return http.myIntegral(base);
    }

    @Override
    public Flowable<HttpResult<IntegralBillBean>> integralBill(IntegralBillReq base) {
        return http.integralBill(base);
    }

    @Override
    public Flowable<HttpResult<XuZhiBean>> rule(InfoReq base) {
        return http.rule(base);
    }

    /**
     * Like vali, newGoodsList and max, jiyan takes no request object and forwards an empty
     * argument list.
     */
    @Override
    public Flowable<HttpResult<XuZhiBean>> jiyan() {
        return http.jiyan();
    }

    /**
     * No amount or state is computed locally. The SettleReq goes to the delegate as is, and its
     * NoDataBean result comes back unchanged.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> settle(SettleReq base) {
        return http.settle(base);
    }

    @Override
    public Flowable<HttpResult<NewGoodsBean>> newGoodsList() {
        return http.newGoodsList();
    }

    @Override
    public Flowable<HttpResult<QueryBean>> query(QueryReq base) {
        return http.query(base);
    }

    @Override
    public Flowable<HttpResult<NoDataBean>> huaboIn(HuaInReq base) {
        return http.huaboIn(base);
    }

    @Override
    public Flowable<HttpResult<String>> max() {
        return http.max();
    }

    @Override
    public Flowable<HttpResult<ProfitDetailBean>> dirProfitDetail(ProfitDetailReq base) {
        return http.dirProfitDetail(base);
    }

    @Override
    public Flowable<HttpResult<CycleBean>> cycleGoods(PageSizeReq base) {
        return http.cycleGoods(base);
    }

    /**
     * cycleList and cycleFailList take the same CycleListReq and return CycleListbean, so a caller
     * can switch between them with one request. cycleGoods instead uses PageSizeReq, the type
     * cartData also uses.
     */
    @Override
    public Flowable<HttpResult<CycleListbean>> cycleList(CycleListReq base) {
        return http.cycleList(base);
    }

    @Override
    public Flowable<HttpResult<CycleListbean>> cycleFailList(CycleListReq base) {
        return http.cycleFailList(base);
    }

    @Override
    public Flowable<HttpResult<CycDetailBean>> cycleDetail(IdReq base) {
        return http.cycleDetail(base);
    }

    /**
     * cycDui takes a SubCirOrderReq rather than the SubOrderReq of subOrder and subInOrder, yet it
     * returns the same SubOrderBean.
     */
    @Override
    public Flowable<HttpResult<SubOrderBean>> cycDui(SubCirOrderReq base) {
        return http.cycDui(base);
    }

    /**
     * IdReq is the request type for tiXianDetail, dirMerDetail, insInfo, goodsDetail,
     * deleteAddress, ingoodsdetail, cycleDetail and close, so a change to it affects each of those
     * eight calls.
     */
    @Override
    public Flowable<HttpResult<NoDataBean>> close(IdReq base) {
        return http.close(base);
    }
}
