/*
 * Supplies each listed screen activity with its presenter. A caller gets a Builder from builder(),
 * sets an AppComponent, calls build(), and then calls inject with an activity. Each public inject
 * overload routes to a private helper for that activity type, and the helper asks a presenter
 * factory for a presenter and hands the activity and presenter to
 * BaseMvpActivity_MembersInjector.injectBasePresenter. The component holds no fields, so nothing
 * is cached between calls: every inject call goes back to the factory, even for the same activity
 * or for activities that share a presenter type.
 */
package com.sellafen.app.dagger.component;

import com.sellafen.app.MainActivity;
import com.sellafen.app.activity.AboutUsActivity;
import com.sellafen.app.activity.AddAdressActivity;
import com.sellafen.app.activity.AdressListActivity;
import com.sellafen.app.activity.CartActivity;
import com.sellafen.app.activity.CashierActivity;
import com.sellafen.app.activity.CashierInActivity;
import com.sellafen.app.activity.ChangBankActivity;
import com.sellafen.app.activity.CirCashierActivity;
import com.sellafen.app.activity.CirDetailActivity;
import com.sellafen.app.activity.CirRecordActivity;
import com.sellafen.app.activity.CirculateActivity;
import com.sellafen.app.activity.City1Activity;
import com.sellafen.app.activity.City2Activity;
import com.sellafen.app.activity.CityActivity;
import com.sellafen.app.activity.DateTerminalActivity;
import com.sellafen.app.activity.DirDetailActivity;
import com.sellafen.app.activity.DirMerActivity;
import com.sellafen.app.activity.DirMerDetailActivity;
import com.sellafen.app.activity.DirProfitActivity;
import com.sellafen.app.activity.DirShareActivity;
import com.sellafen.app.activity.DirectActivity;
import com.sellafen.app.activity.EarningActivity;
import com.sellafen.app.activity.EarningDetailActivity;
import com.sellafen.app.activity.EditInsInfoActivity;
import com.sellafen.app.activity.EditPsdActivity;
import com.sellafen.app.activity.ForgetPayPsdActivity;
import com.sellafen.app.activity.H5PayDemoActivity;
import com.sellafen.app.activity.HuaboActivity;
import com.sellafen.app.activity.InProductActivity;
import com.sellafen.app.activity.InsActivity;
import com.sellafen.app.activity.IntegralActivity;
import com.sellafen.app.activity.IntegralBillActivity;
import com.sellafen.app.activity.ListActivity;
import com.sellafen.app.activity.LoginActivity;
import com.sellafen.app.activity.MyBankCardActivity;
import com.sellafen.app.activity.MyIntegralActivity;
import com.sellafen.app.activity.MyMessageActivity;
import com.sellafen.app.activity.MyOrderActivity;
import com.sellafen.app.activity.MyTestActivity;
import com.sellafen.app.activity.NewInsActivity;
import com.sellafen.app.activity.NewbuyActivity;
import com.sellafen.app.activity.OrderDetailActivity;
import com.sellafen.app.activity.PayActivity;
import com.sellafen.app.activity.PayPsdActivity;
import com.sellafen.app.activity.ProductDetailActivity;
import com.sellafen.app.activity.ProfitActivity;
import com.sellafen.app.activity.SeleAreaActivity;
import com.sellafen.app.activity.SeletctInsActivity;
import com.sellafen.app.activity.ShareActivity;
import com.sellafen.app.activity.ShareDetailActivity;
import com.sellafen.app.activity.TerminalActivity;
import com.sellafen.app.activity.TerminalGuanActivity;
import com.sellafen.app.activity.TerminalSubActivity;
import com.sellafen.app.activity.TixianActivity;
import com.sellafen.app.activity.TixianDetailActivity;
import com.sellafen.app.activity.TixianRecordActivity;
import com.sellafen.app.base.BaseMvpActivity_MembersInjector;
import com.sellafen.app.dagger.module.ActivityModule;
import com.sellafen.app.dagger.presenter.AboutPresenter_Factory;
import com.sellafen.app.dagger.presenter.AddAdressPresenter_Factory;
import com.sellafen.app.dagger.presenter.AdressListPresenter_Factory;
import com.sellafen.app.dagger.presenter.BillPresenter_Factory;
import com.sellafen.app.dagger.presenter.BuyListPresenter_Factory;
import com.sellafen.app.dagger.presenter.CartPresenter_Factory;
import com.sellafen.app.dagger.presenter.CashierInPresenter_Factory;
import com.sellafen.app.dagger.presenter.CashierPresenter_Factory;
import com.sellafen.app.dagger.presenter.ChangBankPresenter_Factory;
import com.sellafen.app.dagger.presenter.CirCashierPresenter_Factory;
import com.sellafen.app.dagger.presenter.CirRecordPresenter_Factory;
import com.sellafen.app.dagger.presenter.CirculatePresenter_Factory;
import com.sellafen.app.dagger.presenter.CityPresenter_Factory;
import com.sellafen.app.dagger.presenter.DateTerminalPresenter_Factory;
import com.sellafen.app.dagger.presenter.DetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.DirDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.DirMerDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.DirMerPresenter_Factory;
import com.sellafen.app.dagger.presenter.DirProfitPresenter_Factory;
import com.sellafen.app.dagger.presenter.DirSharePresenter_Factory;
import com.sellafen.app.dagger.presenter.EarningDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.EditInsInfoPresenter_Factory;
import com.sellafen.app.dagger.presenter.EditPsdPresenter_Factory;
import com.sellafen.app.dagger.presenter.ForgetPayPsdPresenter_Factory;
import com.sellafen.app.dagger.presenter.GoodsDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.GoodsInDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.H5Presenter_Factory;
import com.sellafen.app.dagger.presenter.HuaboPresenter_Factory;
import com.sellafen.app.dagger.presenter.InsPresenter_Factory;
import com.sellafen.app.dagger.presenter.IntegralPresenter_Factory;
import com.sellafen.app.dagger.presenter.ListPresenter_Factory;
import com.sellafen.app.dagger.presenter.LoginPresenter_Factory;
import com.sellafen.app.dagger.presenter.MainPresenter_Factory;
import com.sellafen.app.dagger.presenter.MesPresenter_Factory;
import com.sellafen.app.dagger.presenter.MyBankCardPresenter_Factory;
import com.sellafen.app.dagger.presenter.MyIntegralPresenter_Factory;
import com.sellafen.app.dagger.presenter.MyMessagePresenter_Factory;
import com.sellafen.app.dagger.presenter.MyOrderPresenter_Factory;
import com.sellafen.app.dagger.presenter.NewInsPresenter_Factory;
import com.sellafen.app.dagger.presenter.OrderDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.PayPsdPresenter_Factory;
import com.sellafen.app.dagger.presenter.ProfitPresenter_Factory;
import com.sellafen.app.dagger.presenter.SeleAreaPresenter_Factory;
import com.sellafen.app.dagger.presenter.SelectInsPresenter_Factory;
import com.sellafen.app.dagger.presenter.ShareDetailPresenter_Factory;
import com.sellafen.app.dagger.presenter.SharePresenter_Factory;
import com.sellafen.app.dagger.presenter.TerminalGuanPresenter_Factory;
import com.sellafen.app.dagger.presenter.TerminalPresenter_Factory;
import com.sellafen.app.dagger.presenter.TerminalSubPresenter_Factory;
import com.sellafen.app.dagger.presenter.TixianPresenter_Factory;
import com.sellafen.app.dagger.presenter.TixianRecordPresenter_Factory;
import com.sellafen.app.dagger.presenter.TwoPresenter_Factory;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Private, so the only route to an instance is Builder.build(), which will not call this until
   * an AppComponent has been supplied.
   */
  private DaggerActivityComponent(Builder builder) {
  }

  /**
   * Returns a new Builder on each call, so settings made on one builder never carry over to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each public inject delegates straight to the private helper for the same type and drops the
   * helper's return value, since the caller already holds the activity it passed in.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * LoginActivity gets a LoginPresenter from its factory at the moment this is called, not when
   * the component was built.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ProfitActivity activity) {
    injectProfitActivity(activity);
  }

  @Override
  public void inject(TerminalActivity activity) {
    injectTerminalActivity(activity);
  }

  @Override
  public void inject(TerminalSubActivity activity) {
    injectTerminalSubActivity(activity);
  }

  @Override
  public void inject(ListActivity activity) {
    injectListActivity(activity);
  }

  /**
   * TerminalGuanActivity is paired with TerminalGuanPresenter; the three terminal screens each
   * have their own presenter type here.
   */
  @Override
  public void inject(TerminalGuanActivity activity) {
    injectTerminalGuanActivity(activity);
  }

  @Override
  public void inject(HuaboActivity activity) {
    injectHuaboActivity(activity);
  }

  @Override
  public void inject(NewInsActivity activity) {
    injectNewInsActivity(activity);
  }

  /**
   * The activity type here is SeletctInsActivity, while its helper uses SelectInsPresenter, so a
   * text search for one name does not turn up the other.
   */
  @Override
  public void inject(SeletctInsActivity activity) {
    injectSeletctInsActivity(activity);
  }

  @Override
  public void inject(TixianActivity activity) {
    injectTixianActivity(activity);
  }

  @Override
  public void inject(AdressListActivity activity) {
    injectAdressListActivity(activity);
  }

  @Override
  public void inject(ChangBankActivity activity) {
    injectChangBankActivity(activity);
  }

  @Override
  public void inject(AddAdressActivity activity) {
    injectAddAdressActivity(activity);
  }

  @Override
  public void inject(MyMessageActivity activity) {
    injectMyMessageActivity(activity);
  }

  @Override
  public void inject(CashierActivity activity) {
    injectCashierActivity(activity);
  }

  @Override
  public void inject(DirProfitActivity activity) {
    injectDirProfitActivity(activity);
  }

  @Override
  public void inject(EditPsdActivity activity) {
    injectEditPsdActivity(activity);
  }

  @Override
  public void inject(MyBankCardActivity activity) {
    injectMyBankCardActivity(activity);
  }

  @Override
  public void inject(PayPsdActivity activity) {
    injectPayPsdActivity(activity);
  }

  /**
   * TixianRecordActivity and TixianDetailActivity both end up with a TixianRecordPresenter, each
   * from its own factory call.
   */
  @Override
  public void inject(TixianRecordActivity activity) {
    injectTixianRecordActivity(activity);
  }

  @Override
  public void inject(ForgetPayPsdActivity activity) {
    injectForgetPayPsdActivity(activity);
  }

  @Override
  public void inject(SeleAreaActivity activity) {
    injectSeleAreaActivity(activity);
  }

  @Override
  public void inject(DirMerActivity activity) {
    injectDirMerActivity(activity);
  }

  @Override
  public void inject(DirMerDetailActivity activity) {
    injectDirMerDetailActivity(activity);
  }

  @Override
  public void inject(EditInsInfoActivity activity) {
    injectEditInsInfoActivity(activity);
  }

  @Override
  public void inject(InsActivity activity) {
    injectInsActivity(activity);
  }

  @Override
  public void inject(DateTerminalActivity activity) {
    injectDateTerminalActivity(activity);
  }

  @Override
  public void inject(EarningDetailActivity activity) {
    injectEarningDetailActivity(activity);
  }

  /**
   * DirDetailActivity and DirectActivity both receive a DirDetailPresenter; changing that
   * presenter affects both screens.
   */
  @Override
  public void inject(DirDetailActivity activity) {
    injectDirDetailActivity(activity);
  }

  @Override
  public void inject(ProductDetailActivity activity) {
    injectProductDetailActivity(activity);
  }

  @Override
  public void inject(CartActivity activity) {
    injectCartActivity(activity);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    injectMyOrderActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  /**
   * PayActivity and MyTestActivity are both wired to MesPresenter rather than to a presenter named
   * after the activity.
   */
  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  @Override
  public void inject(H5PayDemoActivity activity) {
    injectH5PayDemoActivity(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    injectShareActivity(activity);
  }

  @Override
  public void inject(DirShareActivity activity) {
    injectDirShareActivity(activity);
  }

  @Override
  public void inject(ShareDetailActivity activity) {
    injectShareDetailActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(IntegralActivity activity) {
    injectIntegralActivity(activity);
  }

  @Override
  public void inject(InProductActivity activity) {
    injectInProductActivity(activity);
  }

  @Override
  public void inject(CashierInActivity activity) {
    injectCashierInActivity(activity);
  }

  @Override
  public void inject(MyIntegralActivity activity) {
    injectMyIntegralActivity(activity);
  }

  @Override
  public void inject(IntegralBillActivity activity) {
    injectIntegralBillActivity(activity);
  }

  /**
   * CityActivity, City1Activity and City2Activity each have their own overload and helper, but all
   * three helpers use the same CityPresenter factory.
   */
  @Override
  public void inject(CityActivity activity) {
    injectCityActivity(activity);
  }

  @Override
  public void inject(City1Activity activity) {
    injectCity1Activity(activity);
  }

  @Override
  public void inject(City2Activity activity) {
    injectCity2Activity(activity);
  }

  @Override
  public void inject(EarningActivity activity) {
    injectEarningActivity(activity);
  }

  @Override
  public void inject(MyTestActivity activity) {
    injectMyTestActivity(activity);
  }

  @Override
  public void inject(TixianDetailActivity activity) {
    injectTixianDetailActivity(activity);
  }

  /**
   * NewbuyActivity is paired with BuyListPresenter, whose name does not follow the activity's.
   */
  @Override
  public void inject(NewbuyActivity activity) {
    injectNewbuyActivity(activity);
  }

  @Override
  public void inject(DirectActivity activity) {
    injectDirectActivity(activity);
  }

  @Override
  public void inject(CirculateActivity activity) {
    injectCirculateActivity(activity);
  }

  @Override
  public void inject(CirRecordActivity activity) {
    injectCirRecordActivity(activity);
  }

  @Override
  public void inject(CirDetailActivity activity) {
    injectCirDetailActivity(activity);
  }

  /**
   * This is the last inject overload; a new screen needs a method in ActivityComponent, an
   * overload here and a matching private helper.
   */
  @Override
  public void inject(CirCashierActivity activity) {
    injectCirCashierActivity(activity);
  }

  /**
   * Each helper follows one shape: get a presenter from the factory, pass it with the activity to
   * injectBasePresenter, and return the same activity object it was given. Only the factory call
   * differs from helper to helper.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The presenter is created inside this call, so two inject calls on the same activity give it
    // two separate presenter objects, one after the other.
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MainPresenter_Factory.newMainPresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, LoginPresenter_Factory.newLoginPresenter());
    return instance;
  }

  /**
   * ProfitActivity and DirProfitActivity use different presenter types (ProfitPresenter and
   * DirProfitPresenter), so changes to one do not reach the other.
   */
  private ProfitActivity injectProfitActivity(ProfitActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, ProfitPresenter_Factory.newProfitPresenter());
    return instance;
  }

  private TerminalActivity injectTerminalActivity(TerminalActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TerminalPresenter_Factory.newTerminalPresenter());
    return instance;
  }

  private TerminalSubActivity injectTerminalSubActivity(TerminalSubActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TerminalSubPresenter_Factory.newTerminalSubPresenter());
    return instance;
  }

  private ListActivity injectListActivity(ListActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, ListPresenter_Factory.newListPresenter());
    return instance;
  }

  private TerminalGuanActivity injectTerminalGuanActivity(TerminalGuanActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TerminalGuanPresenter_Factory.newTerminalGuanPresenter());
    return instance;
  }

  private HuaboActivity injectHuaboActivity(HuaboActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, HuaboPresenter_Factory.newHuaboPresenter());
    return instance;
  }

  private NewInsActivity injectNewInsActivity(NewInsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, NewInsPresenter_Factory.newNewInsPresenter());
    return instance;
  }

  /**
   * The presenter type differs in spelling from the activity type; keep both names as they are
   * when searching or renaming.
   */
  private SeletctInsActivity injectSeletctInsActivity(SeletctInsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, SelectInsPresenter_Factory.newSelectInsPresenter());
    return instance;
  }

  private TixianActivity injectTixianActivity(TixianActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TixianPresenter_Factory.newTixianPresenter());
    return instance;
  }

  private AdressListActivity injectAdressListActivity(AdressListActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, AdressListPresenter_Factory.newAdressListPresenter());
    return instance;
  }

  private ChangBankActivity injectChangBankActivity(ChangBankActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, ChangBankPresenter_Factory.newChangBankPresenter());
    return instance;
  }

  private AddAdressActivity injectAddAdressActivity(AddAdressActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, AddAdressPresenter_Factory.newAddAdressPresenter());
    return instance;
  }

  private MyMessageActivity injectMyMessageActivity(MyMessageActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MyMessagePresenter_Factory.newMyMessagePresenter());
    return instance;
  }

  private CashierActivity injectCashierActivity(CashierActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CashierPresenter_Factory.newCashierPresenter());
    return instance;
  }

  private DirProfitActivity injectDirProfitActivity(DirProfitActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DirProfitPresenter_Factory.newDirProfitPresenter());
    return instance;
  }

  private EditPsdActivity injectEditPsdActivity(EditPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, EditPsdPresenter_Factory.newEditPsdPresenter());
    return instance;
  }

  private MyBankCardActivity injectMyBankCardActivity(MyBankCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MyBankCardPresenter_Factory.newMyBankCardPresenter());
    return instance;
  }

  private PayPsdActivity injectPayPsdActivity(PayPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, PayPsdPresenter_Factory.newPayPsdPresenter());
    return instance;
  }

  /**
   * The same factory is called again in the TixianDetailActivity helper further down, so both
   * record and detail screens get their own TixianRecordPresenter.
   */
  private TixianRecordActivity injectTixianRecordActivity(TixianRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TixianRecordPresenter_Factory.newTixianRecordPresenter());
    return instance;
  }

  private ForgetPayPsdActivity injectForgetPayPsdActivity(ForgetPayPsdActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, ForgetPayPsdPresenter_Factory.newForgetPayPsdPresenter());
    return instance;
  }

  private SeleAreaActivity injectSeleAreaActivity(SeleAreaActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, SeleAreaPresenter_Factory.newSeleAreaPresenter());
    return instance;
  }

  private DirMerActivity injectDirMerActivity(DirMerActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DirMerPresenter_Factory.newDirMerPresenter());
    return instance;
  }

  private DirMerDetailActivity injectDirMerDetailActivity(DirMerDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DirMerDetailPresenter_Factory.newDirMerDetailPresenter());
    return instance;
  }

  private EditInsInfoActivity injectEditInsInfoActivity(EditInsInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, EditInsInfoPresenter_Factory.newEditInsInfoPresenter());
    return instance;
  }

  private InsActivity injectInsActivity(InsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, InsPresenter_Factory.newInsPresenter());
    return instance;
  }

  private DateTerminalActivity injectDateTerminalActivity(DateTerminalActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DateTerminalPresenter_Factory.newDateTerminalPresenter());
    return instance;
  }

  private EarningDetailActivity injectEarningDetailActivity(EarningDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, EarningDetailPresenter_Factory.newEarningDetailPresenter());
    return instance;
  }

  /**
   * DirDetailPresenter also serves DirectActivity in injectDirectActivity below; each call still
   * yields its own presenter object.
   */
  private DirDetailActivity injectDirDetailActivity(DirDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DirDetailPresenter_Factory.newDirDetailPresenter());
    return instance;
  }

  /**
   * ProductDetailActivity receives a GoodsDetailPresenter; the presenter is named for goods, not
   * for the activity.
   */
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, GoodsDetailPresenter_Factory.newGoodsDetailPresenter());
    return instance;
  }

  private CartActivity injectCartActivity(CartActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CartPresenter_Factory.newCartPresenter());
    return instance;
  }

  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MyOrderPresenter_Factory.newMyOrderPresenter());
    return instance;
  }

  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, OrderDetailPresenter_Factory.newOrderDetailPresenter());
    return instance;
  }

  /**
   * PayActivity gets a MesPresenter, the same presenter type as MyTestActivity. Each screen still
   * gets its own presenter, because the factory is called once per injection.
   */
  private PayActivity injectPayActivity(PayActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MesPresenter_Factory.newMesPresenter());
    return instance;
  }

  /**
   * H5PayDemoActivity is paired with H5Presenter.
   */
  private H5PayDemoActivity injectH5PayDemoActivity(H5PayDemoActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, H5Presenter_Factory.newH5Presenter());
    return instance;
  }

  private ShareActivity injectShareActivity(ShareActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, SharePresenter_Factory.newSharePresenter());
    return instance;
  }

  private DirShareActivity injectDirShareActivity(DirShareActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DirSharePresenter_Factory.newDirSharePresenter());
    return instance;
  }

  private ShareDetailActivity injectShareDetailActivity(ShareDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, ShareDetailPresenter_Factory.newShareDetailPresenter());
    return instance;
  }

  /**
   * AboutUsActivity uses AboutPresenter, whose name drops the "Us" part.
   */
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, AboutPresenter_Factory.newAboutPresenter());
    return instance;
  }

  private IntegralActivity injectIntegralActivity(IntegralActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, IntegralPresenter_Factory.newIntegralPresenter());
    return instance;
  }

  /**
   * InProductActivity gets GoodsInDetailPresenter, which is a different type from the
   * GoodsDetailPresenter used by ProductDetailActivity.
   */
  private InProductActivity injectInProductActivity(InProductActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, GoodsInDetailPresenter_Factory.newGoodsInDetailPresenter());
    return instance;
  }

  private CashierInActivity injectCashierInActivity(CashierInActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CashierInPresenter_Factory.newCashierInPresenter());
    return instance;
  }

  private MyIntegralActivity injectMyIntegralActivity(MyIntegralActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MyIntegralPresenter_Factory.newMyIntegralPresenter());
    return instance;
  }

  /**
   * IntegralBillActivity is paired with BillPresenter, not with IntegralPresenter or
   * MyIntegralPresenter.
   */
  private IntegralBillActivity injectIntegralBillActivity(IntegralBillActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, BillPresenter_Factory.newBillPresenter());
    return instance;
  }

  /**
   * The three city helpers are identical apart from the activity type. Each call to
   * newCityPresenter is separate, so nothing in this component links the presenters of
   * CityActivity, City1Activity and City2Activity.
   */
  private CityActivity injectCityActivity(CityActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CityPresenter_Factory.newCityPresenter());
    return instance;
  }

  /**
   * Same factory as injectCityActivity. City1Activity gets its own CityPresenter rather than
   * sharing the one given to CityActivity.
   */
  private City1Activity injectCity1Activity(City1Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CityPresenter_Factory.newCityPresenter());
    return instance;
  }

  /**
   * Same factory again, so City2Activity gets a third, separate CityPresenter.
   */
  private City2Activity injectCity2Activity(City2Activity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CityPresenter_Factory.newCityPresenter());
    return instance;
  }

  /**
   * EarningActivity gets a TwoPresenter, while EarningDetailActivity uses EarningDetailPresenter,
   * so the two earning screens do not share a presenter type.
   */
  private EarningActivity injectEarningActivity(EarningActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TwoPresenter_Factory.newTwoPresenter());
    return instance;
  }

  /**
   * MesPresenter is shared by type with PayActivity. Editing MesPresenter changes the behaviour of
   * both screens.
   */
  private MyTestActivity injectMyTestActivity(MyTestActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, MesPresenter_Factory.newMesPresenter());
    return instance;
  }

  /**
   * TixianDetailActivity reuses the record presenter type rather than a detail-specific one.
   */
  private TixianDetailActivity injectTixianDetailActivity(TixianDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, TixianRecordPresenter_Factory.newTixianRecordPresenter());
    return instance;
  }

  private NewbuyActivity injectNewbuyActivity(NewbuyActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, BuyListPresenter_Factory.newBuyListPresenter());
    return instance;
  }

  /**
   * DirectActivity reuses DirDetailPresenter, the same type injected into DirDetailActivity.
   */
  private DirectActivity injectDirectActivity(DirectActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DirDetailPresenter_Factory.newDirDetailPresenter());
    return instance;
  }

  private CirculateActivity injectCirculateActivity(CirculateActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CirculatePresenter_Factory.newCirculatePresenter());
    return instance;
  }

  private CirRecordActivity injectCirRecordActivity(CirRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CirRecordPresenter_Factory.newCirRecordPresenter());
    return instance;
  }

  /**
   * CirDetailActivity gets the plain DetailPresenter, while the other Cir screens each have a Cir-
   * or Circulate-named presenter.
   */
  private CirDetailActivity injectCirDetailActivity(CirDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, DetailPresenter_Factory.newDetailPresenter());
    return instance;
  }

  /**
   * Last helper; it follows the same factory-then-inject shape as all the others.
   */
  private CirCashierActivity injectCirCashierActivity(CirCashierActivity instance) {
    BaseMvpActivity_MembersInjector.injectBasePresenter(
        instance, CirCashierPresenter_Factory.newCirCashierPresenter());
    return instance;
  }

  /**
   * Collects the settings for one component. Set appComponent before build(); the activityModule
   * setter is optional.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called with a non-null value; build() checks this
     * field before creating the component.
     */
    private AppComponent appComponent;

    /**
     * Private, so builders come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fails fast when the AppComponent was never set. For example, builder().build() throws
     * IllegalStateException with a message made of AppComponent's canonical name followed by "
     * must be set", while builder().appComponent(app).build() returns a component. Calling build()
     * again on the same builder returns another new component.
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Deprecated setter that rejects a null module with Preconditions.checkNotNull and returns
     * this builder for chaining. build() checks only appComponent, so calling this method is not
     * required.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument fails inside Preconditions.checkNotNull before the field is assigned, so the
     * builder keeps its earlier value. Calling this twice keeps the last non-null AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
