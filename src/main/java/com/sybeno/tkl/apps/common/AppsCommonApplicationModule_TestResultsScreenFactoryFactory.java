/*
 * Supplies the TestResultsScreenFactory by gathering seventeen dependencies and passing them, in
 * one call, to the module's testResultsScreenFactory method. On each get(), sixteen of these are
 * resolved from their providers: screen configuration, language and result repositories, the
 * category finder, the content factories for term results, filter, help and clear confirmation,
 * the store name, the screen-closer holder, rate support, the parental gate and the activation
 * manager. The free-edition flag alone is passed as its Provider<Boolean>. A null result from the
 * module is rejected, so callers always get a non-null factory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryForLanguageFinder;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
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

public final class AppsCommonApplicationModule_TestResultsScreenFactoryFactory implements Factory<TestResultsScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Read in get() and unboxed to a primitive boolean when passed on. A null Boolean from this
   * provider throws a NullPointerException at that point, before the module is called.
   */
  private final Provider<Boolean> mustShowAdultsMenuProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<TestResultRepository> testResultRepositoryProvider;

  /**
   * Typed CategoryForLanguageFinder here, while the filter-content factory in this document asks
   * for a CategoryFinder.
   */
  private final Provider<CategoryForLanguageFinder> categoryFinderProvider;

  private final Provider<TermTestResultFactory> termTestResultFactoryProvider;

  private final Provider<TestResultsScreenFilterContentFactory> testResultsScreenFilterContentFactoryProvider;

  private final Provider<TestResultsScreenHelpContentFactory> testResultsScreenHelpContentFactoryProvider;

  private final Provider<ClearTestResultsConfirmationContentFactory> clearTestResultsConfirmationContentFactoryProvider;

  /**
   * Unlike mustShowAdultsMenuProvider, this flag is never read here; the module receives the
   * provider, so the free-edition value is read whenever the built factory chooses to.
   */
  private final Provider<Boolean> isFreeEditionProvider;

  private final Provider<String> appStoreNameProvider;

  /**
   * get() takes one UpdatableHolder<Runnable> from this provider per call. Whether that holder is
   * shared with other objects depends on how the provider is bound.
   */
  private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

  private final Provider<RateRequestNeededRepository> rateRequestNeededRepositoryProvider;

  private final Provider<RateComponent> rateComponentProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  private final Provider<CodeActivationManager> activationManagerProvider;

  /**
   * Stores the module and all seventeen providers without checking them; any null surfaces only
   * when get() uses it.
   */
  public AppsCommonApplicationModule_TestResultsScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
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
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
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
    // Arguments are evaluated left to right, so providers are asked in parameter order and a
    // throwing provider stops the later ones. isFreeEditionProvider is the single argument passed
    // without calling get().
    return testResultsScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), testResultRepositoryProvider.get(), categoryFinderProvider.get(), termTestResultFactoryProvider.get(), testResultsScreenFilterContentFactoryProvider.get(), testResultsScreenHelpContentFactoryProvider.get(), clearTestResultsConfirmationContentFactoryProvider.get(), isFreeEditionProvider, appStoreNameProvider.get(), screenCloserHolderProvider.get(), rateRequestNeededRepositoryProvider.get(), rateComponentProvider.get(), parentalGateProvider.get(), activationManagerProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor.
   */
  public static AppsCommonApplicationModule_TestResultsScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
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
    return new AppsCommonApplicationModule_TestResultsScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, testResultRepositoryProvider, categoryFinderProvider, termTestResultFactoryProvider, testResultsScreenFilterContentFactoryProvider, testResultsScreenHelpContentFactoryProvider, clearTestResultsConfirmationContentFactoryProvider, isFreeEditionProvider, appStoreNameProvider, screenCloserHolderProvider, rateRequestNeededRepositoryProvider, rateComponentProvider, parentalGateProvider, activationManagerProvider);
  }

  /**
   * mustShowAdultsMenu is a primitive boolean here, which is why get() must unbox the provider's
   * value. isFreeEditionProvider stays a Provider<Boolean>.
   */
  public static TestResultsScreenFactory testResultsScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
      AdultsMenuFactory adultsMenuFactory, TestResultRepository testResultRepository,
      CategoryForLanguageFinder categoryFinder, TermTestResultFactory termTestResultFactory,
      TestResultsScreenFilterContentFactory testResultsScreenFilterContentFactory,
      TestResultsScreenHelpContentFactory testResultsScreenHelpContentFactory,
      ClearTestResultsConfirmationContentFactory clearTestResultsConfirmationContentFactory,
      Provider<Boolean> isFreeEditionProvider, String appStoreName,
      UpdatableHolder<Runnable> screenCloserHolder,
      RateRequestNeededRepository rateRequestNeededRepository, RateComponent rateComponent,
      ParentalGate parentalGate, CodeActivationManager activationManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null screen factory never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.testResultsScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, testResultRepository, categoryFinder, termTestResultFactory, testResultsScreenFilterContentFactory, testResultsScreenHelpContentFactory, clearTestResultsConfirmationContentFactory, isFreeEditionProvider, appStoreName, screenCloserHolder, rateRequestNeededRepository, rateComponent, parentalGate, activationManager));
  }
}
