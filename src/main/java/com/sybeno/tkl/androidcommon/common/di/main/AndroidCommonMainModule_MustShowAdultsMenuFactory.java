/*
 * Supplies the adults-menu flag straight from the module's mustShowAdultsMenu method, with no
 * dependencies.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import dagger.internal.Factory;

public final class AndroidCommonMainModule_MustShowAdultsMenuFactory implements Factory<Boolean> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_MustShowAdultsMenuFactory(AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return mustShowAdultsMenu(module);
  }

  public static AndroidCommonMainModule_MustShowAdultsMenuFactory create(
      AndroidCommonMainModule module) {
    return new AndroidCommonMainModule_MustShowAdultsMenuFactory(module);
  }

  public static boolean mustShowAdultsMenu(AndroidCommonMainModule instance) {
    // Returns a primitive boolean that get boxes, so it needs no null check; the module is asked
    // again on each call.
    return instance.mustShowAdultsMenu();
  }
}
