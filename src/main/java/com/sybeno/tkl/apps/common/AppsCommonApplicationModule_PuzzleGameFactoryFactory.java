/*
 * Supplies a PuzzleGameFactory by passing a repeat count repository, taken from its provider on
 * each get(), to the module's puzzleGameFactory method.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory;
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PuzzleGameFactoryFactory implements Factory<PuzzleGameFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<RepeatCountRepository> repeatCountRepositoryProvider;

  public AppsCommonApplicationModule_PuzzleGameFactoryFactory(AppsCommonApplicationModule module,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    this.module = module;
    this.repeatCountRepositoryProvider = repeatCountRepositoryProvider;
  }

  /**
   * Nothing is cached here: each call resolves the repository and invokes the module again.
   */
  @Override
  public PuzzleGameFactory get() {
    return puzzleGameFactory(module, repeatCountRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; both only store the arguments and check none of them
   * for null.
   */
  public static AppsCommonApplicationModule_PuzzleGameFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    return new AppsCommonApplicationModule_PuzzleGameFactoryFactory(module, repeatCountRepositoryProvider);
  }

  public static PuzzleGameFactory puzzleGameFactory(AppsCommonApplicationModule instance,
      RepeatCountRepository repeatCountRepository) {
    // A null from the module method becomes a NullPointerException here instead of being passed on
    // to the caller.
    return Preconditions.checkNotNullFromProvides(instance.puzzleGameFactory(repeatCountRepository));
  }
}
