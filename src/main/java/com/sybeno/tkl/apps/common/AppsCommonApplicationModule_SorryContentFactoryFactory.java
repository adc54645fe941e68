/*
 * Builds the SorryContentFactory binding by forwarding to
 * AppsCommonApplicationModule.sorryContentFactory. On each get() call, nine of the ten
 * dependencies are resolved to values. The application name is instead passed on as its Provider,
 * so the module decides when, or whether, to read it. The Boolean flag is unboxed to a primitive
 * on its way to the static helper, and the module's result is null-checked before it is returned.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.various.SorryContentFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SorryContentFactoryFactory implements Factory<SorryContentFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  /**
   * This and applicationNameProvider are both Provider<String>, so only their position in the
   * constructor and module method tells them apart; swapping the two would still compile but would
   * mix up the store name and the application name.
   */
  private final Provider<String> appStoreNameProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<RateComponent> rateComponentProvider;

  /**
   * Declared as Provider<Boolean> but consumed as a primitive boolean; if it yields null, unboxing
   * in get() throws NullPointerException before the module is reached.
   */
  private final Provider<Boolean> mustShowAppStoreRateButtonOnSorryScreenProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  /**
   * Kept as a Provider all the way into the module instead of being resolved in get(), so the
   * module can fetch the name later or more than once.
   */
  private final Provider<String> applicationNameProvider;

  public AppsCommonApplicationModule_SorryContentFactoryFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<LabelFactory> labelFactoryProvider,
      Provider<String> appStoreNameProvider, Provider<ButtonFactory> buttonFactoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<RateComponent> rateComponentProvider,
      Provider<Boolean> mustShowAppStoreRateButtonOnSorryScreenProvider,
      Provider<ParentalGate> parentalGateProvider, Provider<String> applicationNameProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.appStoreNameProvider = appStoreNameProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.rateComponentProvider = rateComponentProvider;
    this.mustShowAppStoreRateButtonOnSorryScreenProvider = mustShowAppStoreRateButtonOnSorryScreenProvider;
    this.parentalGateProvider = parentalGateProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  @Override
  public SorryContentFactory get() {
    // The final argument is the Provider object itself, not its value; all other arguments are
    // resolved here in parameter order.
    return sorryContentFactory(module, nativeLanguageRepositoryProvider.get(), resourceProvider.get(), labelFactoryProvider.get(), appStoreNameProvider.get(), buttonFactoryProvider.get(), trackingServiceProvider.get(), rateComponentProvider.get(), mustShowAppStoreRateButtonOnSorryScreenProvider.get(), parentalGateProvider.get(), applicationNameProvider);
  }

  public static AppsCommonApplicationModule_SorryContentFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<LabelFactory> labelFactoryProvider,
      Provider<String> appStoreNameProvider, Provider<ButtonFactory> buttonFactoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<RateComponent> rateComponentProvider,
      Provider<Boolean> mustShowAppStoreRateButtonOnSorryScreenProvider,
      Provider<ParentalGate> parentalGateProvider, Provider<String> applicationNameProvider) {
    return new AppsCommonApplicationModule_SorryContentFactoryFactory(module, nativeLanguageRepositoryProvider, resourceProvider, labelFactoryProvider, appStoreNameProvider, buttonFactoryProvider, trackingServiceProvider, rateComponentProvider, mustShowAppStoreRateButtonOnSorryScreenProvider, parentalGateProvider, applicationNameProvider);
  }

  /**
   * The parameter types are mixed: the flag is a primitive and the application name remains a
   * Provider, matching the signature of the module method.
   */
  public static SorryContentFactory sorryContentFactory(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider,
      LabelFactory labelFactory, String appStoreName, ButtonFactory buttonFactory,
      TrackingService trackingService, RateComponent rateComponent,
      boolean mustShowAppStoreRateButtonOnSorryScreen, ParentalGate parentalGate,
      Provider<String> applicationNameProvider) {
    // A null SorryContentFactory from the module raises NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.sorryContentFactory(nativeLanguageRepository, resourceProvider, labelFactory, appStoreName, buttonFactory, trackingService, rateComponent, mustShowAppStoreRateButtonOnSorryScreen, parentalGate, applicationNameProvider));
  }
}
