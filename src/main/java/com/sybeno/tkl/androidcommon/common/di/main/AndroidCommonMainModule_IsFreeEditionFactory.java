/*
 * Provides the free-edition flag, which the module derives from the InAppPurchaseInfoRepository
 * resolved on each get call.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.apps.free.InAppPurchaseInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidCommonMainModule_IsFreeEditionFactory implements Factory<Boolean> {
  private final AndroidCommonMainModule module;

  private final Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider;

  public AndroidCommonMainModule_IsFreeEditionFactory(AndroidCommonMainModule module,
      Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider) {
    this.module = module;
    this.purchaseInfoRepositoryProvider = purchaseInfoRepositoryProvider;
  }

  @Override
  public Boolean get() {
    // The static method returns a primitive boolean, which is boxed to Boolean here; it can never
    // be null, so no null check is made.
    return isFreeEdition(module, purchaseInfoRepositoryProvider.get());
  }

  public static AndroidCommonMainModule_IsFreeEditionFactory create(AndroidCommonMainModule module,
      Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider) {
    return new AndroidCommonMainModule_IsFreeEditionFactory(module, purchaseInfoRepositoryProvider);
  }

  public static boolean isFreeEdition(AndroidCommonMainModule instance,
      InAppPurchaseInfoRepository purchaseInfoRepository) {
    // The repository is looked up anew for each get, so the flag reflects whatever the module
    // computes from it on that call.
    return instance.isFreeEdition(purchaseInfoRepository);
  }
}
