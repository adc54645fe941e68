/*
 * Supplies a ClearTestResultsConfirmationContentFactory to Dagger by handing a resource provider,
 * a label factory and a button factory to AppsCommonApplicationModule's method of the same name.
 * The constructor only stores the providers. get() resolves all three and passes them to the
 * static method, which rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.testresult.ClearTestResultsConfirmationContentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ClearTestResultsConfirmationContentFactoryFactory implements Factory<ClearTestResultsConfirmationContentFactory> {
  /**
   * The module whose method builds the result; the same instance is used on every get() for the
   * life of this factory.
   */
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  public AppsCommonApplicationModule_ClearTestResultsConfirmationContentFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<LabelFactory> labelFactoryProvider,
      Provider<ButtonFactory> buttonFactoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
  }

  @Override
  public ClearTestResultsConfirmationContentFactory get() {
    // Java evaluates arguments left to right, so resources, labels and buttons are resolved in
    // that order. A provider that throws stops the call before the module method runs.
    return clearTestResultsConfirmationContentFactory(module, resourceProvider.get(), labelFactoryProvider.get(), buttonFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_ClearTestResultsConfirmationContentFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<LabelFactory> labelFactoryProvider,
      Provider<ButtonFactory> buttonFactoryProvider) {
    return new AppsCommonApplicationModule_ClearTestResultsConfirmationContentFactoryFactory(module, resourceProvider, labelFactoryProvider, buttonFactoryProvider);
  }

  public static ClearTestResultsConfirmationContentFactory clearTestResultsConfirmationContentFactory(
      AppsCommonApplicationModule instance, ResourceProvider resourceProvider,
      LabelFactory labelFactory, ButtonFactory buttonFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // dependents never receive null.
    return Preconditions.checkNotNullFromProvides(instance.clearTestResultsConfirmationContentFactory(resourceProvider, labelFactory, buttonFactory));
  }
}
