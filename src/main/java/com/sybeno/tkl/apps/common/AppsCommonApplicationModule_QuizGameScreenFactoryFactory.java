/*
 * Produces a QuizGameScreenFactory by calling the module's quizGameScreenFactory method with eight
 * dependencies. The instance keeps the module and one provider per dependency, all final and set
 * once. get() resolves every provider in turn and forwards the values to the static
 * quizGameScreenFactory. That method makes the module call and turns a null result into a
 * NullPointerException. Callers that already hold the eight values can use the static method and
 * skip the providers.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_QuizGameScreenFactoryFactory implements Factory<QuizGameScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Three separate sound player dependencies are requested: sentences, game words and
   * encouragement. Each has its own provider and is resolved on its own.
   */
  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

  private final Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider;

  /**
   * Supplies the WordImageActorFactory, a dependency the quiz screen needs but the puzzle screen
   * factory does not request.
   */
  private final Provider<WordImageActorFactory> wordImageActorFactoryProvider;

  private final Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider;

  private final Provider<ArticleFinder> articleFinderProvider;

  /**
   * The field name has no extra Provider suffix because the type already ends in Provider. It
   * still wraps a BlurredCategoryBackgroundProvider in a javax.inject.Provider.
   */
  private final Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider;

  /**
   * Only stores the providers, so no dependency is created until get() is called. Null arguments
   * are accepted here and fail only at that point.
   */
  public AppsCommonApplicationModule_QuizGameScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider,
      Provider<WordImageActorFactory> wordImageActorFactoryProvider,
      Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.gameWordSoundPlayerProvider = gameWordSoundPlayerProvider;
    this.wordImageActorFactoryProvider = wordImageActorFactoryProvider;
    this.encouragementSoundPlayerProvider = encouragementSoundPlayerProvider;
    this.articleFinderProvider = articleFinderProvider;
    this.blurredCategoryBackgroundProvider = blurredCategoryBackgroundProvider;
  }

  /**
   * Resolution follows argument order, from the screen configuration to the blurred background
   * provider, and an exception from one provider stops the rest. Nothing is cached, so every call
   * builds a fresh set of arguments and calls the module once.
   */
  @Override
  public QuizGameScreenFactory get() {
    return quizGameScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), sentenceSoundPlayerProvider.get(), gameWordSoundPlayerProvider.get(), wordImageActorFactoryProvider.get(), encouragementSoundPlayerProvider.get(), articleFinderProvider.get(), blurredCategoryBackgroundProvider.get());
  }

  /**
   * Same effect as the constructor, with arguments in the same order as the fields.
   */
  public static AppsCommonApplicationModule_QuizGameScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider,
      Provider<WordImageActorFactory> wordImageActorFactoryProvider,
      Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider) {
    return new AppsCommonApplicationModule_QuizGameScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, sentenceSoundPlayerProvider, gameWordSoundPlayerProvider, wordImageActorFactoryProvider, encouragementSoundPlayerProvider, articleFinderProvider, blurredCategoryBackgroundProvider);
  }

  public static QuizGameScreenFactory quizGameScreenFactory(AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository,
      SentenceSoundPlayer sentenceSoundPlayer, GameWordSoundPlayer gameWordSoundPlayer,
      WordImageActorFactory wordImageActorFactory,
      EncouragementSoundPlayer encouragementSoundPlayer, ArticleFinder articleFinder,
      BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider) {
    // Forwards the eight values unchanged and in order; the only added behaviour is the null check
    // on the module's result.
    return Preconditions.checkNotNullFromProvides(instance.quizGameScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, sentenceSoundPlayer, gameWordSoundPlayer, wordImageActorFactory, encouragementSoundPlayer, articleFinder, blurredCategoryBackgroundProvider));
  }
}
