/*
 * Supplies a RateRequestNeededRepository to the Dagger graph by handing five resolved dependencies
 * to the module's rateRequestNeededRepository method. The constructor or create stores one
 * Provider per dependency. Each get() call resolves all five in parameter order and routes them
 * through the static helper, which rejects a null result. Nothing is cached here, so every get()
 * reaches the module method again.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.service.api.usage.AppUsageDuration;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_RateRequestNeededRepositoryFactory
    implements Factory<RateRequestNeededRepository> {
  /**
   * Module instance whose method does the real construction; the field is final and only read.
   */
  private final AppsCommonApplicationModule module;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<TestResultRepository> testResultsRepositoryProvider;

  /**
   * Provider of the mutable Long holder, passed through unchanged; this factory neither reads nor
   * updates the value it holds.
   */
  private final Provider<UpdatableHolder<Long>>
      lastRateRequestAtResultsDismissalTimestampHolderProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AppUsageDuration> appUsageDurationProvider;

  public AppsCommonApplicationModule_RateRequestNeededRepositoryFactory(
      AppsCommonApplicationModule module,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<TestResultRepository> testResultsRepositoryProvider,
      Provider<UpdatableHolder<Long>> lastRateRequestAtResultsDismissalTimestampHolderProvider,
      Provider<Clock> clockProvider,
      Provider<AppUsageDuration> appUsageDurationProvider) {
    this.module = module;
    this.paymentManagerProvider = paymentManagerProvider;
    this.testResultsRepositoryProvider = testResultsRepositoryProvider;
    this.lastRateRequestAtResultsDismissalTimestampHolderProvider =
        lastRateRequestAtResultsDismissalTimestampHolderProvider;
    this.clockProvider = clockProvider;
    this.appUsageDurationProvider = appUsageDurationProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order payment
   * manager, test results, holder, clock, usage duration, all before the module method runs.
   */
  @Override
  public RateRequestNeededRepository get() {
    return rateRequestNeededRepository(
        module,
        paymentManagerProvider.get(),
        testResultsRepositoryProvider.get(),
        lastRateRequestAtResultsDismissalTimestampHolderProvider.get(),
        clockProvider.get(),
        appUsageDurationProvider.get());
  }

  /**
   * Static equivalent of the constructor. It adds no checks, so a null provider only fails later,
   * when get() dereferences it.
   */
  public static AppsCommonApplicationModule_RateRequestNeededRepositoryFactory create(
      AppsCommonApplicationModule module,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<TestResultRepository> testResultsRepositoryProvider,
      Provider<UpdatableHolder<Long>> lastRateRequestAtResultsDismissalTimestampHolderProvider,
      Provider<Clock> clockProvider,
      Provider<AppUsageDuration> appUsageDurationProvider) {
    return new AppsCommonApplicationModule_RateRequestNeededRepositoryFactory(
        module,
        paymentManagerProvider,
        testResultsRepositoryProvider,
        lastRateRequestAtResultsDismissalTimestampHolderProvider,
        clockProvider,
        appUsageDurationProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies reach the module method with the same
   * null check that get() applies.
   */
  public static RateRequestNeededRepository rateRequestNeededRepository(
      AppsCommonApplicationModule instance,
      PaymentManager paymentManager,
      TestResultRepository testResultsRepository,
      UpdatableHolder<Long> lastRateRequestAtResultsDismissalTimestampHolder,
      Clock clock,
      AppUsageDuration appUsageDuration) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException otherwise, so a null repository never reaches a caller.
    return Preconditions.checkNotNullFromProvides(
        instance.rateRequestNeededRepository(
            paymentManager,
            testResultsRepository,
            lastRateRequestAtResultsDismissalTimestampHolder,
            clock,
            appUsageDuration));
  }
}
