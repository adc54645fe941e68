/*
 * Provides the AppUsageDuration held by AndroidStartupModule. get() passes the stored module to
 * appUsageDuration, which calls the module's method once per request and turns a null answer into
 * a NullPointerException, so consumers never receive null.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.sybeno.tkl.service.api.usage.AppUsageDuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_AppUsageDurationFactory implements Factory<AppUsageDuration> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_AppUsageDurationFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public AppUsageDuration get() {
    return appUsageDuration(module);
  }

  public static AndroidStartupModule_AppUsageDurationFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_AppUsageDurationFactory(module);
  }

  public static AppUsageDuration appUsageDuration(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appUsageDuration());
  }
}
