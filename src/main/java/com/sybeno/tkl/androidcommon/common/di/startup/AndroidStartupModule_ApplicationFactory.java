/*
 * Provides the libGDX Application from AndroidStartupModule, and each get() calls
 * module.application() again through the static helper. Preconditions.checkNotNullFromProvides
 * throws instead of returning null, and whether instances repeat depends only on the module.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.badlogic.gdx.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_ApplicationFactory implements Factory<Application> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_ApplicationFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static AndroidStartupModule_ApplicationFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_ApplicationFactory(module);
  }

  public static Application application(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.application());
  }
}
