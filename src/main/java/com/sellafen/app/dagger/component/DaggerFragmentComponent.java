/*
 * Supplies each listed fragment with a newly built presenter through
 * BaseMvpFragment_MembersInjector.injectBasePresenter. Callers get a Builder from builder(), must
 * give it an AppComponent before build(), and then call inject on a fragment. Each public inject
 * overload hands its fragment to a private injectX helper that creates the presenter and sets it.
 * The component holds no state: the constructor ignores the builder, so neither the AppComponent
 * nor a FragmentModule is read by any injection code here, and every inject call creates a new
 * presenter rather than sharing one.
 */
package com.sellafen.app.dagger.component;

import com.sellafen.app.base.BaseMvpFragment_MembersInjector;
import com.sellafen.app.dagger.module.FragmentModule;
import com.sellafen.app.dagger.presenter.CirRecordPresenter_Factory;
import com.sellafen.app.dagger.presenter.FourPresenter_Factory;
import com.sellafen.app.dagger.presenter.HomePresenter_Factory;
import com.sellafen.app.dagger.presenter.MessagePresenter_Factory;
import com.sellafen.app.dagger.presenter.OrderPagePresenter_Factory;
import com.sellafen.app.dagger.presenter.Page1Presenter_Factory;
import com.sellafen.app.dagger.presenter.Page2Presenter_Factory;
import com.sellafen.app.dagger.presenter.PagePresenter_Factory;
import com.sellafen.app.dagger.presenter.ThreePresenter_Factory;
import com.sellafen.app.dagger.presenter.TwoPresenter_Factory;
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

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The builder is discarded and nothing is stored, because every presenter factory call below
   * takes no arguments and so needs nothing from AppComponent.
   */
  private DaggerFragmentComponent(Builder builder) {
  }

  /**
   * The constructor is private, so this is the only way to get an instance, and build() is the
   * only path to one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java picks the overload from the argument's declared type at compile time, so a fragment
   * passed through a variable of a different declared fragment type gets that type's presenter.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(TwoFragment fragment) {
    injectTwoFragment(fragment);
  }

  @Override
  public void inject(ThreeFragment fragment) {
    injectThreeFragment(fragment);
  }

  @Override
  public void inject(FourFragment fragment) {
    injectFourFragment(fragment);
  }

  @Override
  public void inject(PageFragment fragment) {
    injectPageFragment(fragment);
  }

  @Override
  public void inject(Page1Fragment fragment) {
    injectPage1Fragment(fragment);
  }

  @Override
  public void inject(Page2Fragment fragment) {
    injectPage2Fragment(fragment);
  }

  @Override
  public void inject(OrderPageFragment fragment) {
    injectOrderPageFragment(fragment);
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  @Override
  public void inject(CirRecordFragment fragment) {
    injectCirRecordFragment(fragment);
  }

  /**
   * Each call builds a fresh HomePresenter and sets it as the fragment's base presenter. Injecting
   * the same fragment twice passes a second, distinct instance. The returned fragment is ignored
   * by inject.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, HomePresenter_Factory.newHomePresenter());
    return instance;
  }

  /**
   * Same pattern as the other helpers: one new presenter per call, with no scoping or caching at
   * this level.
   */
  private TwoFragment injectTwoFragment(TwoFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, TwoPresenter_Factory.newTwoPresenter());
    return instance;
  }

  private ThreeFragment injectThreeFragment(ThreeFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, ThreePresenter_Factory.newThreePresenter());
    return instance;
  }

  private FourFragment injectFourFragment(FourFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, FourPresenter_Factory.newFourPresenter());
    return instance;
  }

  private PageFragment injectPageFragment(PageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, PagePresenter_Factory.newPagePresenter());
    return instance;
  }

  private Page1Fragment injectPage1Fragment(Page1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, Page1Presenter_Factory.newPage1Presenter());
    return instance;
  }

  private Page2Fragment injectPage2Fragment(Page2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, Page2Presenter_Factory.newPage2Presenter());
    return instance;
  }

  /**
   * The presenter type must match what OrderPageFragment's base class expects, because
   * injectBasePresenter receives it directly.
   */
  private OrderPageFragment injectOrderPageFragment(OrderPageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, OrderPagePresenter_Factory.newOrderPagePresenter());
    return instance;
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, MessagePresenter_Factory.newMessagePresenter());
    return instance;
  }

  private CirRecordFragment injectCirRecordFragment(CirRecordFragment instance) {
    BaseMvpFragment_MembersInjector.injectBasePresenter(instance, CirRecordPresenter_Factory.newCirRecordPresenter());
    return instance;
  }

  public static final class Builder {
    /**
     * This field is only null-checked in build(). It is never passed to the component, so its
     * value does not affect injection.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException with AppComponent's canonical name if appComponent(...) was
     * never called. Apart from that, the builder methods can be called in any order.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Only null-checks the module and keeps nothing. Passing null throws straight away, and
     * skipping this call has no effect on build().
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Rejects null here rather than at build(), so a missing component and a null one fail with
     * different exceptions. Returns the builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
