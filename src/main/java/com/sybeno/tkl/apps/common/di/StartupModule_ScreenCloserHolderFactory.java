/*
 * Turns an UpdatableHolder<Runnable> into the Holder<Runnable> bound for the screen closer, by way
 * of StartupModule.screenCloserHolder. get() resolves the UpdatableHolder provider and forwards to
 * the static method, which throws NullPointerException if the module returns null.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.standard.library.UpdatableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ScreenCloserHolderFactory implements Factory<Holder<Runnable>> {
  private final StartupModule module;

  /**
   * Only the module method sees this UpdatableHolder; get() returns whatever Holder the module
   * makes from it.
   */
  private final Provider<UpdatableHolder<Runnable>> holderProvider;

  public StartupModule_ScreenCloserHolderFactory(StartupModule module,
      Provider<UpdatableHolder<Runnable>> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public Holder<Runnable> get() {
    return screenCloserHolder(module, holderProvider.get());
  }

  public static StartupModule_ScreenCloserHolderFactory create(StartupModule module,
      Provider<UpdatableHolder<Runnable>> holderProvider) {
    return new StartupModule_ScreenCloserHolderFactory(module, holderProvider);
  }

  public static Holder<Runnable> screenCloserHolder(StartupModule module,
      UpdatableHolder<Runnable> holder) {
    return Preconditions.checkNotNullFromProvides(module.screenCloserHolder(holder));
  }
}
