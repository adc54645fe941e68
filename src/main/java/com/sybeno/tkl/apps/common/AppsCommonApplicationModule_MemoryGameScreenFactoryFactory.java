/*
 * Builds a MemoryGameScreenFactory from nine dependencies: the base screen configuration, the word
 * sound player, the native language repository, the match popup factory, the word image actor
 * factory, the article finder, the encouragement sound player, the blurred category background
 * provider and a Clock. The constructor and create only keep the module and the nine providers.
 * get() resolves them all and passes them through the static memoryGameScreenFactory helper to the
 * module. The helper throws NullPointerException if the module returns null, and no result is
 * retained, so each get() resolves again and calls the module again.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactory;
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer;
import com.sybeno.tkl.ui.memory.MemoryGameScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MemoryGameScreenFactoryFactory implements Factory<MemoryGameScreenFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Supplies the TklBaseScreenConfiguration that the module receives first.
   */
  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  /**
   * Yields a GameWordSoundPlayer; the module receives it in second position, after the screen
   * configuration.
   */
  private final Provider<GameWordSoundPlayer> soundPlayerProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<MatchPopupFactory> matchPopupFactoryProvider;

  private final Provider<WordImageActorFactory> wordImageActorFactoryProvider;

  private final Provider<ArticleFinder> articleFinderProvider;

  private final Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider;

  /**
   * A Provider wrapping a BlurredCategoryBackgroundProvider; only the outer Provider is resolved
   * here, by get().
   */
  private final Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider;

  /**
   * Resolved last in get() and passed last to the module as its time source.
   */
  private final Provider<Clock> clockProvider;

  public AppsCommonApplicationModule_MemoryGameScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<GameWordSoundPlayer> soundPlayerProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<MatchPopupFactory> matchPopupFactoryProvider,
      Provider<WordImageActorFactory> wordImageActorFactoryProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.matchPopupFactoryProvider = matchPopupFactoryProvider;
    this.wordImageActorFactoryProvider = wordImageActorFactoryProvider;
    this.articleFinderProvider = articleFinderProvider;
    this.encouragementSoundPlayerProvider = encouragementSoundPlayerProvider;
    this.blurredCategoryBackgroundProvider = blurredCategoryBackgroundProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Java evaluates the nine provider calls left to right; if any provider throws, the remaining
   * ones are not asked and the module is never called for that get().
   */
  @Override
  public MemoryGameScreenFactory get() {
    return memoryGameScreenFactory(module, tklBaseScreenConfigurationProvider.get(), soundPlayerProvider.get(), nativeLanguageRepositoryProvider.get(), matchPopupFactoryProvider.get(), wordImageActorFactoryProvider.get(), articleFinderProvider.get(), encouragementSoundPlayerProvider.get(), blurredCategoryBackgroundProvider.get(), clockProvider.get());
  }

  /**
   * Same in effect as the constructor; the arguments are stored unchecked, so a null provider
   * fails only when get() dereferences it.
   */
  public static AppsCommonApplicationModule_MemoryGameScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<GameWordSoundPlayer> soundPlayerProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<MatchPopupFactory> matchPopupFactoryProvider,
      Provider<WordImageActorFactory> wordImageActorFactoryProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider,
      Provider<Clock> clockProvider) {
    return new AppsCommonApplicationModule_MemoryGameScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, soundPlayerProvider, nativeLanguageRepositoryProvider, matchPopupFactoryProvider, wordImageActorFactoryProvider, articleFinderProvider, encouragementSoundPlayerProvider, blurredCategoryBackgroundProvider, clockProvider);
  }

  /**
   * Entry point for callers that already hold all nine instances; it performs only the module call
   * and its null check.
   */
  public static MemoryGameScreenFactory memoryGameScreenFactory(AppsCommonApplicationModule module,
      TklBaseScreenConfiguration tklBaseScreenConfiguration, GameWordSoundPlayer soundPlayer,
      NativeLanguageRepository nativeLanguageRepository, MatchPopupFactory matchPopupFactory,
      WordImageActorFactory wordImageActorFactory, ArticleFinder articleFinder,
      EncouragementSoundPlayer encouragementSoundPlayer,
      BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider, Clock clock) {
    return Preconditions.checkNotNullFromProvides(module.memoryGameScreenFactory(tklBaseScreenConfiguration, soundPlayer, nativeLanguageRepository, matchPopupFactory, wordImageActorFactory, articleFinder, encouragementSoundPlayer, blurredCategoryBackgroundProvider, clock));
  }
}
