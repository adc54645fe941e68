/*
 * Provides a MemoryGameFactory by feeding the GameTermsFactory from the stored provider into the
 * module's memoryGameFactory method. get() delegates to the static helper, which throws
 * NullPointerException on a null module result. Nothing is kept, so each get() causes another
 * module call.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.GameTermsFactory;
import com.sybeno.tkl.service.api.memory.MemoryGameFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MemoryGameFactoryFactory implements Factory<MemoryGameFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Resolved only inside get(), never by the constructor or create.
   */
  private final Provider<GameTermsFactory> gameTermsFactoryProvider;

  public AppsCommonApplicationModule_MemoryGameFactoryFactory(AppsCommonApplicationModule module,
      Provider<GameTermsFactory> gameTermsFactoryProvider) {
    this.module = module;
    this.gameTermsFactoryProvider = gameTermsFactoryProvider;
  }

  @Override
  public MemoryGameFactory get() {
    return memoryGameFactory(module, gameTermsFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_MemoryGameFactoryFactory create(
      AppsCommonApplicationModule module, Provider<GameTermsFactory> gameTermsFactoryProvider) {
    return new AppsCommonApplicationModule_MemoryGameFactoryFactory(module, gameTermsFactoryProvider);
  }

  /**
   * Applies the same null check as get(), without needing a provider.
   */
  public static MemoryGameFactory memoryGameFactory(AppsCommonApplicationModule module,
      GameTermsFactory gameTermsFactory) {
    return Preconditions.checkNotNullFromProvides(module.memoryGameFactory(gameTermsFactory));
  }
}
