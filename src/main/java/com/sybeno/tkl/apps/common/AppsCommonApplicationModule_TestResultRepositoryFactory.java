/*
 * Builds the TestResultRepository through the module's testResultRepository method. On each get()
 * it resolves the libGDX Files service and a Clock, and it passes the maximum-age provider on
 * unresolved.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.standard.library.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TestResultRepositoryFactory implements Factory<TestResultRepository> {
  private final AppsCommonApplicationModule module;

  private final Provider<Files> filesProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Never read here; the repository gets the Provider<Long>, not a fixed number.
   */
  private final Provider<Long> maxAgeToShowProvider;

  public AppsCommonApplicationModule_TestResultRepositoryFactory(
      AppsCommonApplicationModule module, Provider<Files> filesProvider,
      Provider<Clock> clockProvider, Provider<Long> maxAgeToShowProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
    this.clockProvider = clockProvider;
    this.maxAgeToShowProvider = maxAgeToShowProvider;
  }

  @Override
  public TestResultRepository get() {
    // Files and Clock are fixed at this call, but the maximum age stays behind its provider, so
    // reading it is left to the repository the module returns.
    return testResultRepository(module, filesProvider.get(), clockProvider.get(), maxAgeToShowProvider);
  }

  public static AppsCommonApplicationModule_TestResultRepositoryFactory create(
      AppsCommonApplicationModule module, Provider<Files> filesProvider,
      Provider<Clock> clockProvider, Provider<Long> maxAgeToShowProvider) {
    return new AppsCommonApplicationModule_TestResultRepositoryFactory(module, filesProvider, clockProvider, maxAgeToShowProvider);
  }

  public static TestResultRepository testResultRepository(AppsCommonApplicationModule instance,
      Files files, Clock clock, Provider<Long> maxAgeToShowProvider) {
    // A null repository from the module causes a NullPointerException here rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.testResultRepository(files, clock, maxAgeToShowProvider));
  }
}
