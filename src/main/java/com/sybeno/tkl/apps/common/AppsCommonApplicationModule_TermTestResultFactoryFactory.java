/*
 * Builds a TermTestResultFactory through the module's termTestResultFactory method. The
 * ResourceProvider is resolved when get() runs, while the bar-width provider is passed on without
 * being read.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TermTestResultFactoryFactory implements Factory<TermTestResultFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Kept as a Provider<Integer> and never called here; the module's factory receives the provider
   * itself.
   */
  private final Provider<Integer> termTestResultBarWidthInSecondsProvider;

  public AppsCommonApplicationModule_TermTestResultFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<Integer> termTestResultBarWidthInSecondsProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.termTestResultBarWidthInSecondsProvider = termTestResultBarWidthInSecondsProvider;
  }

  @Override
  public TermTestResultFactory get() {
    // Only resourceProvider is resolved here. The Integer provider is handed over as it is, so
    // when, and how often, the bar width is read is left to what the module builds.
    return termTestResultFactory(module, resourceProvider.get(), termTestResultBarWidthInSecondsProvider);
  }

  public static AppsCommonApplicationModule_TermTestResultFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<Integer> termTestResultBarWidthInSecondsProvider) {
    return new AppsCommonApplicationModule_TermTestResultFactoryFactory(module, resourceProvider, termTestResultBarWidthInSecondsProvider);
  }

  public static TermTestResultFactory termTestResultFactory(AppsCommonApplicationModule instance,
      ResourceProvider resourceProvider,
      Provider<Integer> termTestResultBarWidthInSecondsProvider) {
    // A null factory from the module causes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.termTestResultFactory(resourceProvider, termTestResultBarWidthInSecondsProvider));
  }
}
