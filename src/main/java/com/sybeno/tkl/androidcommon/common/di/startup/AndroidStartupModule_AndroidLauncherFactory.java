/*
 * Exposes the launcher activity from AndroidStartupModule as a Dagger Factory. No instance is
 * cached here, so each get() asks the module again.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_AndroidLauncherFactory implements Factory<AbstractAndroidLauncherActivity> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_AndroidLauncherFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public AbstractAndroidLauncherActivity get() {
    return androidLauncher(module);
  }

  public static AndroidStartupModule_AndroidLauncherFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_AndroidLauncherFactory(module);
  }

  /**
   * Being static, this lets other wiring call the module directly without a factory object. A null
   * from androidLauncher() makes Preconditions throw a NullPointerException.
   */
  public static AbstractAndroidLauncherActivity androidLauncher(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.androidLauncher());
  }
}
