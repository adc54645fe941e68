/*
 * Exposes the Clock from StartupModule.clock, which takes no arguments; both get and the static
 * proxy call the module and throw NullPointerException if it returns null, and create is a static
 * equivalent of the constructor.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.standard.library.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_ClockFactory implements Factory<Clock> {
  private final StartupModule module;

  public StartupModule_ClockFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return Preconditions.checkNotNullFromProvides(module.clock());
  }

  public static StartupModule_ClockFactory create(StartupModule module) {
    return new StartupModule_ClockFactory(module);
  }

  /** Proxies {@link StartupModule#clock}. */
  public static Clock clock(StartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.clock());
  }
}
