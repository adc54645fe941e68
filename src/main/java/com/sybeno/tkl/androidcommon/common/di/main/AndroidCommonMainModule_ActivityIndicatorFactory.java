/*
 * Hands out the module's ActivityIndicator: create wraps the module, and every get call asks the
 * module for a fresh result, with no caching of its own.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCommonMainModule_ActivityIndicatorFactory implements Factory<ActivityIndicator> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_ActivityIndicatorFactory(AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public ActivityIndicator get() {
    return activityIndicator(module);
  }

  public static AndroidCommonMainModule_ActivityIndicatorFactory create(
      AndroidCommonMainModule module) {
    return new AndroidCommonMainModule_ActivityIndicatorFactory(module);
  }

  public static ActivityIndicator activityIndicator(AndroidCommonMainModule instance) {
    // A null from the module's activityIndicator method fails here with NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.activityIndicator());
  }
}
