/*
 * Adapts the module's puzzleButtonFactory method to the Dagger Factory interface, so a
 * PuzzleButtonFactory can be obtained on demand. The constructor or create() stores the module and
 * three providers. Each get() pulls a resource provider, a shader and a puzzle piece graphics
 * factory from those providers. It then hands them to the static puzzleButtonFactory, which calls
 * the module and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory;
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PuzzleButtonFactoryFactory implements Factory<PuzzleButtonFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ShaderProgram> targetShaderProvider;

  private final Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider;

  public AppsCommonApplicationModule_PuzzleButtonFactoryFactory(AppsCommonApplicationModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<ShaderProgram> targetShaderProvider,
      Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.targetShaderProvider = targetShaderProvider;
    this.puzzlePieceGraphicsFactoryProvider = puzzlePieceGraphicsFactoryProvider;
  }

  /**
   * Asks each of the three providers again on every call, in argument order. Whether the pieces
   * are shared or fresh depends on how those providers are bound, not on this class.
   */
  @Override
  public PuzzleButtonFactory get() {
    return puzzleButtonFactory(module, resourceProvider.get(), targetShaderProvider.get(), puzzlePieceGraphicsFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_PuzzleButtonFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<ShaderProgram> targetShaderProvider,
      Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider) {
    return new AppsCommonApplicationModule_PuzzleButtonFactoryFactory(module, resourceProvider, targetShaderProvider, puzzlePieceGraphicsFactoryProvider);
  }

  public static PuzzleButtonFactory puzzleButtonFactory(AppsCommonApplicationModule instance,
      ResourceProvider resourceProvider, ShaderProgram targetShader,
      PuzzlePieceGraphicsFactory puzzlePieceGraphicsFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null button factory.
    return Preconditions.checkNotNullFromProvides(instance.puzzleButtonFactory(resourceProvider, targetShader, puzzlePieceGraphicsFactory));
  }
}
