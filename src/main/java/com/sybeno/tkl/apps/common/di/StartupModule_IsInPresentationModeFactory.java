/*
 * Reports a Boolean flag read from StartupModule.isInPresentationMode, with no dependencies.
 */
package com.sybeno.tkl.apps.common.di;

import dagger.internal.Factory;

public final class StartupModule_IsInPresentationModeFactory implements Factory<Boolean> {
  private final StartupModule module;

  public StartupModule_IsInPresentationModeFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return isInPresentationMode(module);
  }

  public static StartupModule_IsInPresentationModeFactory create(StartupModule module) {
    return new StartupModule_IsInPresentationModeFactory(module);
  }

  /**
   * The method returns a primitive boolean, so no null check is made; get() autoboxes it into the
   * Boolean that the Factory type needs.
   */
  public static boolean isInPresentationMode(StartupModule instance) {
    return instance.isInPresentationMode();
  }
}
