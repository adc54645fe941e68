/*
 * Supplies a TestResultsScreenFactory for the noAdultsMenu binding by collecting seventeen
 * dependencies and passing them to the module's noAdultsMenuTestResultsScreenFactory method. The
 * constructor and create store the module plus one provider per dependency and resolve nothing.
 * get resolves sixteen of those providers to plain objects but forwards the free-edition flag as
 * its Provider, so the module receives that flag unresolved. The static helper takes the same
 * mixed argument list and applies a not-null check to whatever the module returns, so a null
 * result fails where the binding is requested.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryForLanguageFinder;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.parent.testresult.ClearTestResultsConfirmationContentFactory;
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFilterContentFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenHelpContentFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_NoAdultsMenuTestResultsScreenFactoryFactory implements Factory<TestResultsScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TklBundle> applicationBundleProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<TestResultRepository> testResultRepositoryProvider;

  private final Provider<CategoryForLanguageFinder> categoryFinderProvider;

  private final Provider<TermTestResultFactory> termTestResultFactoryProvider;

  private final Provider<TestResultsScreenFilterContentFactory> testResultsScreenFilterContentFactoryProvider;

  private final Provider<TestResultsScreenHelpContentFactory> testResultsScreenHelpContentFactoryProvider;

  private final Provider<ClearTestResultsConfirmationContentFactory> clearTestResultsConfirmationContentFactoryProvider;

  /**
   * Unlike every other field, this provider is not resolved in get; the module is handed the
   * Provider itself, so any call to its get happens inside the module's code, not here.
   */
  private final Provider<Boolean> isFreeEditionProvider;

  /**
   * Resolved to a String on each get and passed on as appStoreName; this class does not check its
   * value.
   */
  private final Provider<String> appStoreNameProvider;

  /**
   * Resolved once per get call, so the module receives the holder object rather than a Runnable;
   * the Runnable held inside it is not read by this class.
   */
  private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

  private final Provider<RateRequestNeededRepository> rateRequestNeededRepositoryProvider;

  private final Provider<RateComponent> rateComponentProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  private final Provider<CodeActivationManager> activationManagerProvider;

  /**
   * Parameter order matches the module method's argument order, with the module first. create, get
   * and the static helper all use the same order, so a change to the module's signature has to be
   * mirrored in each of them.
   */
  public AppsCommonApplicationModule_NoAdultsMenuTestResultsScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TklBundle> applicationBundleProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<TestResultRepository> testResultRepositoryProvider,
      Provider<CategoryForLanguageFinder> categoryFinderProvider,
      Provider<TermTestResultFactory> termTestResultFactoryProvider,
      Provider<TestResultsScreenFilterContentFactory> testResultsScreenFilterContentFactoryProvider,
      Provider<TestResultsScreenHelpContentFactory> testResultsScreenHelpContentFactoryProvider,
      Provider<ClearTestResultsConfirmationContentFactory> clearTestResultsConfirmationContentFactoryProvider,
      Provider<Boolean> isFreeEditionProvider, Provider<String> appStoreNameProvider,
      Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
      Provider<RateRequestNeededRepository> rateRequestNeededRepositoryProvider,
      Provider<RateComponent> rateComponentProvider, Provider<ParentalGate> parentalGateProvider,
      Provider<CodeActivationManager> activationManagerProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.resourceProvider = resourceProvider;
    this.applicationBundleProvider = applicationBundleProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.testResultRepositoryProvider = testResultRepositoryProvider;
    this.categoryFinderProvider = categoryFinderProvider;
    this.termTestResultFactoryProvider = termTestResultFactoryProvider;
    this.testResultsScreenFilterContentFactoryProvider = testResultsScreenFilterContentFactoryProvider;
    this.testResultsScreenHelpContentFactoryProvider = testResultsScreenHelpContentFactoryProvider;
    this.clearTestResultsConfirmationContentFactoryProvider = clearTestResultsConfirmationContentFactoryProvider;
    this.isFreeEditionProvider = isFreeEditionProvider;
    this.appStoreNameProvider = appStoreNameProvider;
    this.screenCloserHolderProvider = screenCloserHolderProvider;
    this.rateRequestNeededRepositoryProvider = rateRequestNeededRepositoryProvider;
    this.rateComponentProvider = rateComponentProvider;
    this.parentalGateProvider = parentalGateProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  @Override
  public TestResultsScreenFactory get() {
    // Arguments are evaluated left to right, so sixteen providers are resolved in declaration
    // order on each call. isFreeEditionProvider is the only argument passed without get, matching
    // the Provider<Boolean> parameter of the helper.
    return noAdultsMenuTestResultsScreenFactory(module, tklBaseScreenConfigurationProvider.get(), resourceProvider.get(), applicationBundleProvider.get(), nativeLanguageRepositoryProvider.get(), testResultRepositoryProvider.get(), categoryFinderProvider.get(), termTestResultFactoryProvider.get(), testResultsScreenFilterContentFactoryProvider.get(), testResultsScreenHelpContentFactoryProvider.get(), clearTestResultsConfirmationContentFactoryProvider.get(), isFreeEditionProvider, appStoreNameProvider.get(), screenCloserHolderProvider.get(), rateRequestNeededRepositoryProvider.get(), rateComponentProvider.get(), parentalGateProvider.get(), activationManagerProvider.get());
  }

  /**
   * Builds a factory without resolving anything; every lookup is deferred until get.
   */
  public static AppsCommonApplicationModule_NoAdultsMenuTestResultsScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TklBundle> applicationBundleProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<TestResultRepository> testResultRepositoryProvider,
      Provider<CategoryForLanguageFinder> categoryFinderProvider,
      Provider<TermTestResultFactory> termTestResultFactoryProvider,
      Provider<TestResultsScreenFilterContentFactory> testResultsScreenFilterContentFactoryProvider,
      Provider<TestResultsScreenHelpContentFactory> testResultsScreenHelpContentFactoryProvider,
      Provider<ClearTestResultsConfirmationContentFactory> clearTestResultsConfirmationContentFactoryProvider,
      Provider<Boolean> isFreeEditionProvider, Provider<String> appStoreNameProvider,
      Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
      Provider<RateRequestNeededRepository> rateRequestNeededRepositoryProvider,
      Provider<RateComponent> rateComponentProvider, Provider<ParentalGate> parentalGateProvider,
      Provider<CodeActivationManager> activationManagerProvider) {
    return new AppsCommonApplicationModule_NoAdultsMenuTestResultsScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, resourceProvider, applicationBundleProvider, nativeLanguageRepositoryProvider, testResultRepositoryProvider, categoryFinderProvider, termTestResultFactoryProvider, testResultsScreenFilterContentFactoryProvider, testResultsScreenHelpContentFactoryProvider, clearTestResultsConfirmationContentFactoryProvider, isFreeEditionProvider, appStoreNameProvider, screenCloserHolderProvider, rateRequestNeededRepositoryProvider, rateComponentProvider, parentalGateProvider, activationManagerProvider);
  }

  /**
   * Takes resolved objects for every dependency except the free-edition flag, which stays a
   * Provider<Boolean>; a caller using this directly has to pass a provider there, not a Boolean.
   */
  public static TestResultsScreenFactory noAdultsMenuTestResultsScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      ResourceProvider resourceProvider, TklBundle applicationBundle,
      NativeLanguageRepository nativeLanguageRepository,
      TestResultRepository testResultRepository,
      CategoryForLanguageFinder categoryFinder,
      TermTestResultFactory termTestResultFactory,
      TestResultsScreenFilterContentFactory testResultsScreenFilterContentFactory,
      TestResultsScreenHelpContentFactory testResultsScreenHelpContentFactory,
      ClearTestResultsConfirmationContentFactory clearTestResultsConfirmationContentFactory,
      Provider<Boolean> isFreeEditionProvider, String appStoreName,
      UpdatableHolder<Runnable> screenCloserHolder,
      RateRequestNeededRepository rateRequestNeededRepository, RateComponent rateComponent,
      ParentalGate parentalGate, CodeActivationManager activationManager) {
    // Throws NullPointerException if the module returns null, so callers of get never receive a
    // null TestResultsScreenFactory.
    return Preconditions.checkNotNullFromProvides(instance.noAdultsMenuTestResultsScreenFactory(tklBaseScreenConfiguration, resourceProvider, applicationBundle, nativeLanguageRepository, testResultRepository, categoryFinder, termTestResultFactory, testResultsScreenFilterContentFactory, testResultsScreenHelpContentFactory, clearTestResultsConfirmationContentFactory, isFreeEditionProvider, appStoreName, screenCloserHolder, rateRequestNeededRepository, rateComponent, parentalGate, activationManager));
  }
}
