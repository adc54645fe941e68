/*
 * Produces a PurchaseManagerConfigurator from three inputs: the purchasable collection, the
 * AndroidApplication and the application id string. get() resolves all three providers in that
 * order and passes the values to the static purchaseConfigurator helper, which calls the module
 * and rejects a null result with NullPointerException.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator;
import com.sybeno.tkl.service.api.iap.Purchasable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AndroidCommonMainModule_PurchaseConfiguratorFactory implements Factory<PurchaseManagerConfigurator> {
  private final AndroidCommonMainModule module;

  private final Provider<Collection<Purchasable>> purchasablesProvider;

  private final Provider<AndroidApplication> androidApplicationProvider;

  /**
   * Several factories in this package yield a String, so which value arrives here depends on the
   * provider handed to the constructor or to create.
   */
  private final Provider<String> applicationIdProvider;

  public AndroidCommonMainModule_PurchaseConfiguratorFactory(AndroidCommonMainModule module,
      Provider<Collection<Purchasable>> purchasablesProvider,
      Provider<AndroidApplication> androidApplicationProvider,
      Provider<String> applicationIdProvider) {
    this.module = module;
    this.purchasablesProvider = purchasablesProvider;
    this.androidApplicationProvider = androidApplicationProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public PurchaseManagerConfigurator get() {
    // Unlike the notification and share factories, every dependency is resolved here before the
    // module runs, so the module receives a fixed id value rather than a provider it could query
    // again later.
    return purchaseConfigurator(module, purchasablesProvider.get(), androidApplicationProvider.get(), applicationIdProvider.get());
  }

  public static AndroidCommonMainModule_PurchaseConfiguratorFactory create(
      AndroidCommonMainModule module, Provider<Collection<Purchasable>> purchasablesProvider,
      Provider<AndroidApplication> androidApplicationProvider,
      Provider<String> applicationIdProvider) {
    return new AndroidCommonMainModule_PurchaseConfiguratorFactory(module, purchasablesProvider, androidApplicationProvider, applicationIdProvider);
  }

  public static PurchaseManagerConfigurator purchaseConfigurator(AndroidCommonMainModule instance,
      Collection<Purchasable> purchasables, AndroidApplication androidApplication,
      String applicationId) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseConfigurator(purchasables, androidApplication, applicationId));
  }
}
