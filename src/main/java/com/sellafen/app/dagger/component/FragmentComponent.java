/*
 * Declares the Dagger component that puts presenters into the app's fragments. It is scoped with
 * FragmentScope, depends on AppComponent, and lists FragmentModule. DaggerFragmentComponent
 * implements each inject method declared here.
 */
package com.sellafen.app.dagger.component;

import com.sellafen.app.dagger.module.FragmentModule;
import com.sellafen.app.dagger.scope.FragmentScope;
import com.sellafen.app.fragment.CirRecordFragment;
import com.sellafen.app.fragment.FourFragment;
import com.sellafen.app.fragment.HomeFragment;
import com.sellafen.app.fragment.MessageFragment;
import com.sellafen.app.fragment.OrderPageFragment;
import com.sellafen.app.fragment.Page1Fragment;
import com.sellafen.app.fragment.Page2Fragment;
import com.sellafen.app.fragment.PageFragment;
import com.sellafen.app.fragment.ThreeFragment;
import com.sellafen.app.fragment.TwoFragment;

import dagger.Component;

/**
 * Because AppComponent is declared as a dependency, the generated builder refuses to build until
 * an AppComponent is supplied.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = {FragmentModule.class})
public interface FragmentComponent
{
    // Each overload takes a concrete fragment type. A new fragment needs its own overload here
    // before the component can set its presenter.
    void inject(HomeFragment fragment);
    void inject(TwoFragment fragment);
    void inject(ThreeFragment fragment);
    void inject(FourFragment fragment);
    void inject(PageFragment fragment);
    void inject(Page1Fragment fragment);
    void inject(Page2Fragment fragment);
    void inject(OrderPageFragment fragment);
    void inject(MessageFragment fragment);
    void inject(CirRecordFragment fragment);
}
