/*
 * Supplies a String that the module's purchasesNotAvailableKey method returns, with no
 * dependencies beyond the module itself. get() forwards to the static helper, which throws
 * NullPointerException if the module yields null; an empty string is passed through.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCommonMainModule_PurchasesNotAvailableKeyFactory implements Factory<String> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_PurchasesNotAvailableKeyFactory(AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return purchasesNotAvailableKey(module);
  }

  public static AndroidCommonMainModule_PurchasesNotAvailableKeyFactory create(
      AndroidCommonMainModule module) {
    return new AndroidCommonMainModule_PurchasesNotAvailableKeyFactory(module);
  }

  public static String purchasesNotAvailableKey(AndroidCommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.purchasesNotAvailableKey());
  }
}
