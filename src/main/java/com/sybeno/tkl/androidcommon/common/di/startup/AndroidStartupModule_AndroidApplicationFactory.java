/*
 * Supplies the libGDX AndroidApplication held by AndroidStartupModule to the Dagger graph. get()
 * forwards to the static androidApplication method, which asks the module on every call and throws
 * a NullPointerException rather than injecting a null result.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.badlogic.gdx.backends.android.AndroidApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_AndroidApplicationFactory implements Factory<AndroidApplication> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_AndroidApplicationFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public AndroidApplication get() {
    return androidApplication(module);
  }

  public static AndroidStartupModule_AndroidApplicationFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_AndroidApplicationFactory(module);
  }

  public static AndroidApplication androidApplication(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.androidApplication());
  }
}
