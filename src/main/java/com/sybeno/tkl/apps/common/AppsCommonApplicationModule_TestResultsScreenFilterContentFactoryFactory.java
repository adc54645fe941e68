/*
 * Supplies the TestResultsScreenFilterContentFactory through the module's
 * testResultsScreenFilterContentFactory method. On each get() it resolves the resource provider,
 * label and button factories, native-language repository, category finder, store name and
 * activation manager. The free-edition flag is passed on as its provider. The module's result is
 * checked for null before it is returned.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFilterContentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TestResultsScreenFilterContentFactoryFactory implements Factory<TestResultsScreenFilterContentFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * This finder is a plain CategoryFinder, unlike the CategoryForLanguageFinder taken by the test
   * results screen factory.
   */
  private final Provider<CategoryFinder> categoryFinderProvider;

  /**
   * Resolved to a String once per get() call, so the built filter content keeps the store name it
   * was given at that moment.
   */
  private final Provider<String> appStoreNameProvider;

  /**
   * Passed through unread, so the free-edition state is looked up by the module's factory rather
   * than fixed when get() runs.
   */
  private final Provider<Boolean> isFreeEditionProvider;

  private final Provider<CodeActivationManager> activationManagerProvider;

  /**
   * Stores the module and eight providers as they are; none is called until get().
   */
  public AppsCommonApplicationModule_TestResultsScreenFilterContentFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<LabelFactory> labelFactoryProvider, Provider<ButtonFactory> buttonFactoryProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<CategoryFinder> categoryFinderProvider, Provider<String> appStoreNameProvider,
      Provider<Boolean> isFreeEditionProvider,
      Provider<CodeActivationManager> activationManagerProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.categoryFinderProvider = categoryFinderProvider;
    this.appStoreNameProvider = appStoreNameProvider;
    this.isFreeEditionProvider = isFreeEditionProvider;
    this.activationManagerProvider = activationManagerProvider;
  }

  @Override
  public TestResultsScreenFilterContentFactory get() {
    // Seven providers are called, left to right in parameter order, and isFreeEditionProvider is
    // passed as it is. An exception from any provider stops the call before the module runs.
    return testResultsScreenFilterContentFactory(module, resourceProvider.get(), labelFactoryProvider.get(), buttonFactoryProvider.get(), nativeLanguageRepositoryProvider.get(), categoryFinderProvider.get(), appStoreNameProvider.get(), isFreeEditionProvider, activationManagerProvider.get());
  }

  public static AppsCommonApplicationModule_TestResultsScreenFilterContentFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<LabelFactory> labelFactoryProvider, Provider<ButtonFactory> buttonFactoryProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<CategoryFinder> categoryFinderProvider, Provider<String> appStoreNameProvider,
      Provider<Boolean> isFreeEditionProvider,
      Provider<CodeActivationManager> activationManagerProvider) {
    return new AppsCommonApplicationModule_TestResultsScreenFilterContentFactoryFactory(module, resourceProvider, labelFactoryProvider, buttonFactoryProvider, nativeLanguageRepositoryProvider, categoryFinderProvider, appStoreNameProvider, isFreeEditionProvider, activationManagerProvider);
  }

  public static TestResultsScreenFilterContentFactory testResultsScreenFilterContentFactory(
      AppsCommonApplicationModule instance, ResourceProvider resourceProvider,
      LabelFactory labelFactory, ButtonFactory buttonFactory,
      NativeLanguageRepository nativeLanguageRepository, CategoryFinder categoryFinder,
      String appStoreName, Provider<Boolean> isFreeEditionProvider,
      CodeActivationManager activationManager) {
    // A null result from the module causes a NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.testResultsScreenFilterContentFactory(resourceProvider, labelFactory, buttonFactory, nativeLanguageRepository, categoryFinder, appStoreName, isFreeEditionProvider, activationManager));
  }
}
