/*
 * Builds an OrderAheadParentPresenter for dependency injection from four providers: a Context, the
 * parent contract's Router, a default building UUID provider and a localized strings provider.
 * create() and the constructor only store the providers. get() resolves each one and passes the
 * values to newInstance, which calls the presenter constructor. No provider is queried until get()
 * runs, so wiring the factory builds no dependency.
 */
package com.brilatix.orderahead.modules.parent.presenter;

import android.content.Context;

import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.orderahead.modules.parent.contract.OrderAheadParentContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class OrderAheadParentPresenter_Factory implements Factory<OrderAheadParentPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<OrderAheadParentContract.Router> routerProvider;

  public final Provider<DefaultBuildingUuidProvider> buildingUuidProvider;

  public final Provider<LocalizedStringsProvider> stringsProvider;

  public OrderAheadParentPresenter_Factory(Provider<Context> contextProvider,
      Provider<OrderAheadParentContract.Router> routerProvider,
      Provider<DefaultBuildingUuidProvider> buildingUuidProvider,
      Provider<LocalizedStringsProvider> stringsProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.buildingUuidProvider = buildingUuidProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public OrderAheadParentPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order;
    // each call resolves all four again and builds a new presenter.
    return newInstance(contextProvider.get(), routerProvider.get(), buildingUuidProvider.get(), stringsProvider.get());
  }

  public static OrderAheadParentPresenter_Factory create(Provider<Context> contextProvider,
      Provider<OrderAheadParentContract.Router> routerProvider,
      Provider<DefaultBuildingUuidProvider> buildingUuidProvider,
      Provider<LocalizedStringsProvider> stringsProvider) {
    return new OrderAheadParentPresenter_Factory(contextProvider, routerProvider, buildingUuidProvider, stringsProvider);
  }

  /**
   * Lets callers that already hold the four values build a presenter without going through any
   * provider.
   */
  public static OrderAheadParentPresenter newInstance(Context context,
      OrderAheadParentContract.Router router, DefaultBuildingUuidProvider buildingUuidProvider,
      LocalizedStringsProvider stringsProvider) {
    return new OrderAheadParentPresenter(context, router, buildingUuidProvider, stringsProvider);
  }
}
