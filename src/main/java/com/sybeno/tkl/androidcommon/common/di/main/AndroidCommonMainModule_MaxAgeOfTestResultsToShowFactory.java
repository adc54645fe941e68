/*
 * Provides the maximum age of test results to show as a Long, which the module computes from the
 * InAppPurchaseInfoRepository resolved on each get.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.apps.free.InAppPurchaseInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidCommonMainModule_MaxAgeOfTestResultsToShowFactory implements Factory<Long> {
  private final AndroidCommonMainModule module;

  private final Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider;

  public AndroidCommonMainModule_MaxAgeOfTestResultsToShowFactory(AndroidCommonMainModule module,
      Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider) {
    this.module = module;
    this.purchaseInfoRepositoryProvider = purchaseInfoRepositoryProvider;
  }

  @Override
  public Long get() {
    // The primitive long from the static method is boxed to Long here, so the value cannot be null
    // and no null check is made.
    return maxAgeOfTestResultsToShow(module, purchaseInfoRepositoryProvider.get());
  }

  public static AndroidCommonMainModule_MaxAgeOfTestResultsToShowFactory create(
      AndroidCommonMainModule module,
      Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider) {
    return new AndroidCommonMainModule_MaxAgeOfTestResultsToShowFactory(module, purchaseInfoRepositoryProvider);
  }

  public static long maxAgeOfTestResultsToShow(AndroidCommonMainModule instance,
      InAppPurchaseInfoRepository purchaseInfoRepository) {
    // Each call consults the repository again, so the limit follows whatever the module computes
    // from its current state.
    return instance.maxAgeOfTestResultsToShow(purchaseInfoRepository);
  }
}
