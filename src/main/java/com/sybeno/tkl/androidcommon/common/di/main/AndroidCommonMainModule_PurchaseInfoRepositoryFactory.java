/*
 * Exposes the InAppPurchaseInfoRepository interface by handing the module a
 * PreferenceInAppPurchaseInfoRepository obtained from its provider. get() resolves that concrete
 * repository, and the static purchaseInfoRepository helper asks the module for the interface-typed
 * result, throwing NullPointerException if the module returns null.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.apps.free.InAppPurchaseInfoRepository;
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_PurchaseInfoRepositoryFactory implements Factory<InAppPurchaseInfoRepository> {
  private final AndroidCommonMainModule module;

  private final Provider<PreferenceInAppPurchaseInfoRepository> repositoryProvider;

  public AndroidCommonMainModule_PurchaseInfoRepositoryFactory(AndroidCommonMainModule module,
      Provider<PreferenceInAppPurchaseInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InAppPurchaseInfoRepository get() {
    // Each call re-queries the repository provider; whether that yields the same object every time
    // depends on that provider, not on this class.
    return purchaseInfoRepository(module, repositoryProvider.get());
  }

  public static AndroidCommonMainModule_PurchaseInfoRepositoryFactory create(
      AndroidCommonMainModule module,
      Provider<PreferenceInAppPurchaseInfoRepository> repositoryProvider) {
    return new AndroidCommonMainModule_PurchaseInfoRepositoryFactory(module, repositoryProvider);
  }

  public static InAppPurchaseInfoRepository purchaseInfoRepository(AndroidCommonMainModule instance,
      PreferenceInAppPurchaseInfoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseInfoRepository(repository));
  }
}
