/*
 * Supplies TestResultsScreenHelpContentFactory instances to the injection graph by delegating to
 * AppsCommonApplicationModule.testResultsScreenHelpContentFactory. get() resolves the resource,
 * term-result and label dependencies from their providers. It hands the bar-width
 * Provider<Integer> over unresolved, so the module chooses when that integer is read. The static
 * helper wraps the module call in a non-null check, and create() is the static route to the
 * constructor.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenHelpContentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TestResultsScreenHelpContentFactoryFactory implements Factory<TestResultsScreenHelpContentFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TermTestResultFactory> termTestResultFactoryProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  /**
   * Kept as a Provider and never resolved in this class; the module receives it as is, so the
   * integer is fetched only if and when the module calls get() on it, and no unboxing happens
   * here.
   */
  private final Provider<Integer> termTestResultBarWidthInSecondsProvider;

  public AppsCommonApplicationModule_TestResultsScreenHelpContentFactoryFactory(AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider, Provider<TermTestResultFactory> termTestResultFactoryProvider, Provider<LabelFactory> labelFactoryProvider, Provider<Integer> termTestResultBarWidthInSecondsProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.termTestResultFactoryProvider = termTestResultFactoryProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.termTestResultBarWidthInSecondsProvider = termTestResultBarWidthInSecondsProvider;
  }

  @Override
  public TestResultsScreenHelpContentFactory get() {
    // Arguments are evaluated left to right, so the three providers are resolved in that order on
    // each call; nothing is cached, so a second get() asks the providers and the module again.
    return testResultsScreenHelpContentFactory(module, resourceProvider.get(), termTestResultFactoryProvider.get(), labelFactoryProvider.get(), termTestResultBarWidthInSecondsProvider);
  }

  public static AppsCommonApplicationModule_TestResultsScreenHelpContentFactoryFactory create(AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider, Provider<TermTestResultFactory> termTestResultFactoryProvider, Provider<LabelFactory> labelFactoryProvider, Provider<Integer> termTestResultBarWidthInSecondsProvider) {
    return new AppsCommonApplicationModule_TestResultsScreenHelpContentFactoryFactory(module, resourceProvider, termTestResultFactoryProvider, labelFactoryProvider, termTestResultBarWidthInSecondsProvider);
  }

  /**
   * Usable without a factory instance when the values are already at hand; throws
   * NullPointerException if the module method returns null.
   */
  public static TestResultsScreenHelpContentFactory testResultsScreenHelpContentFactory(AppsCommonApplicationModule module, ResourceProvider resourceProvider, TermTestResultFactory termTestResultFactory, LabelFactory labelFactory, Provider<Integer> termTestResultBarWidthInSeconds) {
    return Preconditions.checkNotNullFromProvides(module.testResultsScreenHelpContentFactory(resourceProvider, termTestResultFactory, labelFactory, termTestResultBarWidthInSeconds));
  }
}
