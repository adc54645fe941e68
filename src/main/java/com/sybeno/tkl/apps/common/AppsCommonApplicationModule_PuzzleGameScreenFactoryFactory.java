/*
 * Builds a PuzzleGameScreenFactory from nine dependencies by delegating to the module's
 * puzzleGameScreenFactory method. An instance holds the module and one provider per dependency,
 * and changes nothing after construction. get() resolves all nine providers and passes the values
 * to the static method, which makes the module call and refuses a null result. Code that already
 * holds the nine values can call the static method directly and skip the providers.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer;
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactory;
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PuzzleGameScreenFactoryFactory implements Factory<PuzzleGameScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  private final Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider;

  private final Provider<ArticleFinder> articleFinderProvider;

  /**
   * Source of the ShaderProgram passed on as targetShader; the puzzle button factory factory asks
   * for the same type, and its binding decides whether both get one instance.
   */
  private final Provider<ShaderProgram> targetShaderProvider;

  /**
   * The field name has no extra Provider suffix because the dependency type already ends in
   * Provider. It is still a javax.inject.Provider that wraps a BlurredCategoryBackgroundProvider.
   */
  private final Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider;

  private final Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider;

  private final Provider<RepeatCountRepository> repeatCountRepositoryProvider;

  /**
   * Stores each provider without calling it, so no dependency is built until get() runs. Nulls are
   * not checked here and would only fail on the first get().
   */
  public AppsCommonApplicationModule_PuzzleGameScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<ShaderProgram> targetShaderProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider,
      Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.gameWordSoundPlayerProvider = gameWordSoundPlayerProvider;
    this.articleFinderProvider = articleFinderProvider;
    this.targetShaderProvider = targetShaderProvider;
    this.blurredCategoryBackgroundProvider = blurredCategoryBackgroundProvider;
    this.puzzlePieceGraphicsFactoryProvider = puzzlePieceGraphicsFactoryProvider;
    this.repeatCountRepositoryProvider = repeatCountRepositoryProvider;
  }

  /**
   * Providers are called left to right in argument order, from the screen configuration to the
   * repeat count repository. If one throws, the providers after it are never asked. Every call
   * resolves all nine again.
   */
  @Override
  public PuzzleGameScreenFactory get() {
    return puzzleGameScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), soundPlayerProvider.get(), gameWordSoundPlayerProvider.get(), articleFinderProvider.get(), targetShaderProvider.get(), blurredCategoryBackgroundProvider.get(), puzzlePieceGraphicsFactoryProvider.get(), repeatCountRepositoryProvider.get());
  }

  /**
   * Same result as calling the constructor; the argument order mirrors the fields and the static
   * method below.
   */
  public static AppsCommonApplicationModule_PuzzleGameScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<ShaderProgram> targetShaderProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider,
      Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    return new AppsCommonApplicationModule_PuzzleGameScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, soundPlayerProvider, gameWordSoundPlayerProvider, articleFinderProvider, targetShaderProvider, blurredCategoryBackgroundProvider, puzzlePieceGraphicsFactoryProvider, repeatCountRepositoryProvider);
  }

  public static PuzzleGameScreenFactory puzzleGameScreenFactory(AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, SoundPlayer soundPlayer,
      GameWordSoundPlayer gameWordSoundPlayer, ArticleFinder articleFinder,
      ShaderProgram targetShader, BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider,
      PuzzlePieceGraphicsFactory puzzlePieceGraphicsFactory,
      RepeatCountRepository repeatCountRepository) {
    // The module method decides what the screen factory does with these nine values. This wrapper
    // only forwards them in order and throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.puzzleGameScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, soundPlayer, gameWordSoundPlayer, articleFinder, targetShader, blurredCategoryBackgroundProvider, puzzlePieceGraphicsFactory, repeatCountRepository));
  }
}
