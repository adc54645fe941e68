/*
 * Provides a PreferenceInAppPurchaseInfoRepository built by the module's
 * preferencePurchaseInfoRepository method from a libGDX Preferences store, a purchase manager
 * configurator and the libGDX Application. Each get call fetches those three values from their
 * providers in that order, calls the module and rejects a null result. The static create method
 * only wraps the providers, while the static proxy calls the module directly with resolved values.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository;
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonWithPaymentManagerApplicationModule_PreferencePurchaseInfoRepositoryFactory implements Factory<PreferenceInAppPurchaseInfoRepository> {
  private final AppsCommonWithPaymentManagerApplicationModule module;

  /**
   * Source of the libGDX Preferences object given to the repository; it is read only inside get,
   * so obtaining it is deferred until a repository is requested.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PurchaseManagerConfigurator> purchaseManagerConfiguratorProvider;

  private final Provider<Application> applicationProvider;

  public AppsCommonWithPaymentManagerApplicationModule_PreferencePurchaseInfoRepositoryFactory(
      AppsCommonWithPaymentManagerApplicationModule module,
      Provider<Preferences> preferencesProvider,
      Provider<PurchaseManagerConfigurator> purchaseManagerConfiguratorProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.purchaseManagerConfiguratorProvider = purchaseManagerConfiguratorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceInAppPurchaseInfoRepository get() {
    // A null return from the module becomes a NullPointerException here, so consumers of the graph
    // never receive a null repository from this factory.
    return Preconditions.checkNotNullFromProvides(
        module.preferencePurchaseInfoRepository(
            preferencesProvider.get(),
            purchaseManagerConfiguratorProvider.get(),
            applicationProvider.get()));
  }

  public static AppsCommonWithPaymentManagerApplicationModule_PreferencePurchaseInfoRepositoryFactory create(
      AppsCommonWithPaymentManagerApplicationModule module,
      Provider<Preferences> preferencesProvider,
      Provider<PurchaseManagerConfigurator> purchaseManagerConfiguratorProvider,
      Provider<Application> applicationProvider) {
    return new AppsCommonWithPaymentManagerApplicationModule_PreferencePurchaseInfoRepositoryFactory(
        module, preferencesProvider, purchaseManagerConfiguratorProvider, applicationProvider);
  }

  /** Proxies {@link AppsCommonWithPaymentManagerApplicationModule#preferencePurchaseInfoRepository}. */
  public static PreferenceInAppPurchaseInfoRepository preferencePurchaseInfoRepository(
      AppsCommonWithPaymentManagerApplicationModule instance,
      Preferences preferences,
      PurchaseManagerConfigurator purchaseManagerConfigurator,
      Application application) {
    // Skips the providers entirely; the caller supplies all three arguments itself, and the same
    // null check applies.
    return Preconditions.checkNotNullFromProvides(
        instance.preferencePurchaseInfoRepository(preferences, purchaseManagerConfigurator, application));
  }
}
