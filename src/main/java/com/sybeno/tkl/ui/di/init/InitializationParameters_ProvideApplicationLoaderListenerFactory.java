/*
 * Wraps InitializationParameters.provideApplicationLoaderListener as a Factory, so the graph gets
 * the ApplicationLoaderListener from that parameters object. get() defers to the static helper on
 * each call.
 */
package com.sybeno.tkl.ui.di.init;

import com.sybeno.tkl.ui.application.ApplicationLoaderListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitializationParameters_ProvideApplicationLoaderListenerFactory implements Factory<ApplicationLoaderListener> {
  private final InitializationParameters module;

  public InitializationParameters_ProvideApplicationLoaderListenerFactory(
      InitializationParameters module) {
    this.module = module;
  }

  @Override
  public ApplicationLoaderListener get() {
    return provideApplicationLoaderListener(module);
  }

  public static InitializationParameters_ProvideApplicationLoaderListenerFactory create(InitializationParameters module) {
    return new InitializationParameters_ProvideApplicationLoaderListenerFactory(module);
  }

  public static ApplicationLoaderListener provideApplicationLoaderListener(InitializationParameters instance) {
    // The listener comes from the parameters object, and a null result raises a
    // NullPointerException here instead of inside the loader.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationLoaderListener());
  }
}
