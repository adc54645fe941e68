/*
 * Supplies the flag for the app store rate button on the sorry screen, read from the module's
 * mustShowAppStoreRateButtonOnSorryScreen method on every get call.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import dagger.internal.Factory;

public final class AndroidCommonMainModule_MustShowAppStoreRateButtonOnSorryScreenFactory implements Factory<Boolean> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_MustShowAppStoreRateButtonOnSorryScreenFactory(
      AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return mustShowAppStoreRateButtonOnSorryScreen(module);
  }

  public static AndroidCommonMainModule_MustShowAppStoreRateButtonOnSorryScreenFactory create(
      AndroidCommonMainModule module) {
    return new AndroidCommonMainModule_MustShowAppStoreRateButtonOnSorryScreenFactory(module);
  }

  public static boolean mustShowAppStoreRateButtonOnSorryScreen(AndroidCommonMainModule instance) {
    // Returns a primitive boolean that get boxes to Boolean, so unlike the object factories it has
    // no null check.
    return instance.mustShowAppStoreRateButtonOnSorryScreen();
  }
}
