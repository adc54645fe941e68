/*
 * Turns the module's puzzlePieceGraphicsFactory method into a Factory. Each get() feeds it the
 * GL20 instance from its provider and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.graphics.GL20;
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PuzzlePieceGraphicsFactoryFactory implements Factory<PuzzlePieceGraphicsFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Supplies the libGDX GL20 interface; it is resolved only inside get(), not when this factory is
   * built.
   */
  private final Provider<GL20> openglContextProvider;

  public AppsCommonApplicationModule_PuzzlePieceGraphicsFactoryFactory(
      AppsCommonApplicationModule module, Provider<GL20> openglContextProvider) {
    this.module = module;
    this.openglContextProvider = openglContextProvider;
  }

  @Override
  public PuzzlePieceGraphicsFactory get() {
    return puzzlePieceGraphicsFactory(module, openglContextProvider.get());
  }

  public static AppsCommonApplicationModule_PuzzlePieceGraphicsFactoryFactory create(
      AppsCommonApplicationModule module, Provider<GL20> openglContextProvider) {
    return new AppsCommonApplicationModule_PuzzlePieceGraphicsFactoryFactory(module, openglContextProvider);
  }

  public static PuzzlePieceGraphicsFactory puzzlePieceGraphicsFactory(
      AppsCommonApplicationModule instance, GL20 openglContext) {
    // Fails with a NullPointerException if the module returns null, rather than passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.puzzlePieceGraphicsFactory(openglContext));
  }
}
