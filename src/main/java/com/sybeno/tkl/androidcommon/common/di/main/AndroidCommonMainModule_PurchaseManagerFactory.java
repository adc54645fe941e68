/*
 * Supplies the gdx-pay PurchaseManager by passing the AndroidApplication from its provider to the
 * module's purchaseManager method. get() resolves the application on every call and the static
 * helper performs the module call. Each get() therefore yields whatever the module returns at that
 * moment, and a null result becomes a NullPointerException.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.pay.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_PurchaseManagerFactory implements Factory<PurchaseManager> {
  private final AndroidCommonMainModule module;

  private final Provider<AndroidApplication> androidApplicationProvider;

  public AndroidCommonMainModule_PurchaseManagerFactory(AndroidCommonMainModule module,
      Provider<AndroidApplication> androidApplicationProvider) {
    this.module = module;
    this.androidApplicationProvider = androidApplicationProvider;
  }

  @Override
  public PurchaseManager get() {
    // Nothing is cached, so repeated get() calls invoke the module's purchaseManager again each
    // time.
    return purchaseManager(module, androidApplicationProvider.get());
  }

  public static AndroidCommonMainModule_PurchaseManagerFactory create(AndroidCommonMainModule module,
      Provider<AndroidApplication> androidApplicationProvider) {
    return new AndroidCommonMainModule_PurchaseManagerFactory(module, androidApplicationProvider);
  }

  public static PurchaseManager purchaseManager(AndroidCommonMainModule instance,
      AndroidApplication androidApplication) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseManager(androidApplication));
  }
}
