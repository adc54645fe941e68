/*
 * Supplies an AppDeeplinkLaunchOperationRunner by calling
 * AppsCommonApplicationModule.appDeeplinkLaunchOperationRunner with a tracking service, two
 * deeplink command implementations, a mutable learning-language repository and a child repository.
 * The factory keeps only the module and the five providers. Each get call resolves all five in
 * order and passes them through the static helper, which checks the returned runner for null.
 * create and the public constructor are interchangeable ways to build the factory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.launch.AppDeeplinkLaunchOperationRunner;
import com.sybeno.tkl.ui.launch.EnterActivationCodeDeeplinkCommandImpl;
import com.sybeno.tkl.ui.launch.OpenThemeDeeplinkCommandImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AppDeeplinkLaunchOperationRunnerFactory implements Factory<AppDeeplinkLaunchOperationRunner> {
  private final AppsCommonApplicationModule module;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * The two command providers hold different types, OpenThemeDeeplinkCommandImpl here and
   * EnterActivationCodeDeeplinkCommandImpl below, and feed the second and last arguments of the
   * module method.
   */
  private final Provider<OpenThemeDeeplinkCommandImpl> openThemeDeeplinkCommandImplProvider;

  private final Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<EnterActivationCodeDeeplinkCommandImpl> activationCodeDeeplinkCommandImplProvider;

  /**
   * Only assigns fields; no provider is called yet, so nothing in the graph is touched when the
   * factory is built.
   */
  public AppsCommonApplicationModule_AppDeeplinkLaunchOperationRunnerFactory(
      AppsCommonApplicationModule module, Provider<TrackingService> trackingServiceProvider,
      Provider<OpenThemeDeeplinkCommandImpl> openThemeDeeplinkCommandImplProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<EnterActivationCodeDeeplinkCommandImpl> activationCodeDeeplinkCommandImplProvider) {
    this.module = module;
    this.trackingServiceProvider = trackingServiceProvider;
    this.openThemeDeeplinkCommandImplProvider = openThemeDeeplinkCommandImplProvider;
    this.mutableLearningLanguageRepositoryProvider = mutableLearningLanguageRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.activationCodeDeeplinkCommandImplProvider = activationCodeDeeplinkCommandImplProvider;
  }

  @Override
  public AppDeeplinkLaunchOperationRunner get() {
    // Providers are queried in the order tracking service, open-theme command, learning-language
    // repository, child repository, activation-code command; an exception from one skips the rest
    // and the module method.
    return appDeeplinkLaunchOperationRunner(module, trackingServiceProvider.get(), openThemeDeeplinkCommandImplProvider.get(), mutableLearningLanguageRepositoryProvider.get(), childRepositoryProvider.get(), activationCodeDeeplinkCommandImplProvider.get());
  }

  public static AppsCommonApplicationModule_AppDeeplinkLaunchOperationRunnerFactory create(
      AppsCommonApplicationModule module, Provider<TrackingService> trackingServiceProvider,
      Provider<OpenThemeDeeplinkCommandImpl> openThemeDeeplinkCommandImplProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<EnterActivationCodeDeeplinkCommandImpl> activationCodeDeeplinkCommandImplProvider) {
    return new AppsCommonApplicationModule_AppDeeplinkLaunchOperationRunnerFactory(module, trackingServiceProvider, openThemeDeeplinkCommandImplProvider, mutableLearningLanguageRepositoryProvider, childRepositoryProvider, activationCodeDeeplinkCommandImplProvider);
  }

  public static AppDeeplinkLaunchOperationRunner appDeeplinkLaunchOperationRunner(
      AppsCommonApplicationModule instance, TrackingService trackingService,
      OpenThemeDeeplinkCommandImpl openThemeDeeplinkCommand,
      MutableLearningLanguageRepository mutableLearningLanguageRepository,
      ChildRepository childRepository,
      EnterActivationCodeDeeplinkCommandImpl activationCodeDeeplinkCommand) {
    // The parameter names drop the Impl suffix, but both command values are passed unchanged; a
    // null runner from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.appDeeplinkLaunchOperationRunner(trackingService, openThemeDeeplinkCommand, mutableLearningLanguageRepository, childRepository, activationCodeDeeplinkCommand));
  }
}
