/*
 * Per-activity Dagger component that fills the @Inject fields of the listed activities, drawing
 * app-wide objects from AppComponent and activity-level ones from ActivityModule. A component
 * instance is built with an AppComponent instance as its dependency, and an activity then passes
 * itself to the inject overload matching its type. Bindings marked with ActivityScope are shared
 * only within one component instance, while from AppComponent only what it exposes, the
 * DataHelper, can be reached.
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
import com.sellafen.app.dagger.module.ActivityModule;
import com.sellafen.app.dagger.scope.ActivityScope;

import dagger.Component;

/**
 * The scope here must match the scope on any scoped binding in ActivityModule, and it must differ
 * from the Singleton scope of the AppComponent this depends on.
 */
@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Each overload performs members injection for the exact parameter type: fields declared on
    // that class and its superclasses are set, while fields added only in a subclass are not.
    void inject(DateTerminalActivity dateTerminalActivity);
    void inject(MyIntegralActivity myIntegralActivity);
    void inject(TixianDetailActivity tixianDetailActivity);

    void inject(TixianRecordActivity tixianRecordActivity);

    void inject(MyTestActivity myTestActivity);

    // Overloads are chosen at compile time by the static type of the argument, so the argument
    // must be typed as one of the listed classes.
    void inject(ListActivity listActivity);

    void inject(CashierInActivity cashierInActivity);

    // An activity with no overload here cannot get its @Inject fields filled by this component;
    // adding a new activity means adding a matching method.
    void inject(CartActivity cartActivity);
    void inject(MyBankCardActivity myBankCardActivity);

    void inject(TixianActivity tixianActivity);

    void inject(EarningDetailActivity earningDetailActivity);

    void inject(EarningActivity earningActivity);

    void inject(CirCashierActivity cirCashierActivity);

    void inject(DirDetailActivity dirDetailActivity);

    void inject(CirRecordActivity cirRecordActivity);

    void inject(TerminalSubActivity terminalSubActivity);

    void inject(InsActivity insActivity);

    void inject(CirculateActivity circulateActivity);

    void inject(CirDetailActivity cirDetailActivity);

    // Dependencies requested by any listed activity must be resolvable from ActivityModule or from
    // the provisions AppComponent exposes, or the component fails to compile.
    void inject(H5PayDemoActivity h5PayDemoActivity);

    void inject(DirShareActivity dirShareActivity);

    void inject(DirectActivity directActivity);

    void inject(DirProfitActivity dirProfitActivity);

    void inject(DirMerActivity dirMerActivity);

    void inject(DirMerDetailActivity dirMerDetailActivity);

    void inject(NewInsActivity newInsActivity);

    void inject(TerminalActivity terminalActivity);

    void inject(TerminalGuanActivity terminalGuanActivity);

    void inject(ChangBankActivity changBankActivity);

    void inject(NewbuyActivity newbuyActivity);

    void inject(IntegralActivity integralActivity);
    void inject(ProductDetailActivity productDetailActivity);
    void inject(SeletctInsActivity seletctInsActivity);
    void inject(LoginActivity loginActivity);
    void inject(ProfitActivity profitActivity);
    void inject(SeleAreaActivity seleAreaActivity);
    // MainActivity lives in the app's root package rather than the activity package, but is
    // injected the same way.
    void inject(MainActivity mainActivity);
    void inject(EditPsdActivity editPsdActivity);

    void inject(MyMessageActivity myMessageActivity);

    void inject(AboutUsActivity aboutUsActivity);

    void inject(InProductActivity inProductActivity);

    void inject(HuaboActivity huaboActivity);

    void inject(PayPsdActivity payPsdActivity);

    void inject(CashierActivity cashierActivity);

    void inject(AdressListActivity adressListActivity);

    void inject(MyOrderActivity myOrderActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(AddAdressActivity addAdressActivity);

    void inject(EditInsInfoActivity editInsInfoActivity);

    void inject(ShareDetailActivity shareDetailActivity);

    void inject(ForgetPayPsdActivity forgetPayPsdActivity);

    void inject(ShareActivity shareActivity);

    void inject(IntegralBillActivity integralBillActivity);

    void inject(PayActivity payActivity);

    // The three city activities each need their own overload, since members injection is not
    // shared across unrelated classes.
    void inject(CityActivity cityActivity);

    void inject(City1Activity city1Activity);

    // Calling an inject method again on the same activity sets its fields again; scoped objects
    // come back as the same instances from one component.
    void inject(City2Activity city2Activity);


}
