/*
 * Assembles the GameSelectionScreenFactory by passing fifteen resolved dependencies to
 * AppsCommonApplicationModule.gameSelectionScreenFactory. These are the screen configuration and
 * resources, three kinds of sound player, language and payment data, four game-button factories
 * (slideshow, quiz, puzzle, memory), the blurred category background, the free-category and
 * game-availability repositories, and the word-repeat settings. The constructor only stores
 * providers. get() resolves each one and calls the static helper, which forwards the instances in
 * a fixed order to the module and rejects a null result. Because the helper takes plain instances,
 * it can be used where no providers are at hand.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactory;
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactory;
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactory;
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactory;
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactory;
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactory;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider for each parameter of the module method, and resolves none of them until
 * get() is called.
 */
public final class AppsCommonApplicationModule_GameSelectionScreenFactoryFactory implements Factory<GameSelectionScreenFactory> {
  private final AppsCommonApplicationModule module;
  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;
  private final Provider<ResourceProvider> resourceProvider;
  /**
   * This is one of three sound-player providers. The sequential, sentence and plain SoundPlayer
   * are separate parameters of the module method and are resolved independently of one another.
   */
  private final Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider;
  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;
  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;
  /**
   * PaymentManager is also the input of the FreeTrialAvailable binding; here it goes straight to
   * the screen factory.
   */
  private final Provider<PaymentManager> paymentManagerProvider;
  /**
   * The four game-button factory providers are passed on in the order slideshow, quiz, puzzle,
   * memory, which matches the module method's parameter order.
   */
  private final Provider<SlideshowButtonFactory> slideshowButtonFactoryProvider;
  private final Provider<QuizButtonFactory> quizButtonFactoryProvider;
  private final Provider<PuzzleButtonFactory> puzzleButtonFactoryProvider;
  private final Provider<MemoryButtonFactory> memoryButtonFactoryProvider;
  /**
   * This field has the same name as the type it wraps, so blurredCategoryBackgroundProvider.get()
   * returns a BlurredCategoryBackgroundProvider instance, which is what the module method takes.
   */
  private final Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider;
  private final Provider<FreeCategoryRepository> freeCategoryRepositoryProvider;
  private final Provider<SoundPlayer> soundPlayerProvider;
  /**
   * Provides the same GameAvailableForCategoryRepository type that
   * AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory produces. Which binding
   * fills it is decided outside this class.
   */
  private final Provider<GameAvailableForCategoryRepository> gameAvailableForCategoryRepositoryProvider;
  private final Provider<WordRepeatSettingsFactory> wordRepeatSettingsFactoryProvider;

  /**
   * Stores the module and the fifteen providers without resolving or checking any of them, so
   * building this factory creates none of the dependencies.
   */
  public AppsCommonApplicationModule_GameSelectionScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<SlideshowButtonFactory> slideshowButtonFactoryProvider,
      Provider<QuizButtonFactory> quizButtonFactoryProvider,
      Provider<PuzzleButtonFactory> puzzleButtonFactoryProvider,
      Provider<MemoryButtonFactory> memoryButtonFactoryProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider,
      Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<GameAvailableForCategoryRepository> gameAvailableForCategoryRepositoryProvider,
      Provider<WordRepeatSettingsFactory> wordRepeatSettingsFactoryProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.resourceProvider = resourceProvider;
    this.sequentialSoundPlayerProvider = sequentialSoundPlayerProvider;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.slideshowButtonFactoryProvider = slideshowButtonFactoryProvider;
    this.quizButtonFactoryProvider = quizButtonFactoryProvider;
    this.puzzleButtonFactoryProvider = puzzleButtonFactoryProvider;
    this.memoryButtonFactoryProvider = memoryButtonFactoryProvider;
    this.blurredCategoryBackgroundProvider = blurredCategoryBackgroundProvider;
    this.freeCategoryRepositoryProvider = freeCategoryRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.gameAvailableForCategoryRepositoryProvider = gameAvailableForCategoryRepositoryProvider;
    this.wordRepeatSettingsFactoryProvider = wordRepeatSettingsFactoryProvider;
  }

  @Override
  public GameSelectionScreenFactory get() {
    // All fifteen providers are asked on every call, left to right in parameter order, before the
    // module method runs. If any provider throws, the providers after it are not asked and the
    // module is not called. No result is cached here.
    return gameSelectionScreenFactory(module, tklBaseScreenConfigurationProvider.get(), resourceProvider.get(), sequentialSoundPlayerProvider.get(), sentenceSoundPlayerProvider.get(), nativeLanguageRepositoryProvider.get(), paymentManagerProvider.get(), slideshowButtonFactoryProvider.get(), quizButtonFactoryProvider.get(), puzzleButtonFactoryProvider.get(), memoryButtonFactoryProvider.get(), blurredCategoryBackgroundProvider.get(), freeCategoryRepositoryProvider.get(), soundPlayerProvider.get(), gameAvailableForCategoryRepositoryProvider.get(), wordRepeatSettingsFactoryProvider.get());
  }

  /**
   * Wraps the constructor with the same parameter order and adds no checks.
   */
  public static AppsCommonApplicationModule_GameSelectionScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<SlideshowButtonFactory> slideshowButtonFactoryProvider,
      Provider<QuizButtonFactory> quizButtonFactoryProvider,
      Provider<PuzzleButtonFactory> puzzleButtonFactoryProvider,
      Provider<MemoryButtonFactory> memoryButtonFactoryProvider,
      Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider,
      Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<GameAvailableForCategoryRepository> gameAvailableForCategoryRepositoryProvider,
      Provider<WordRepeatSettingsFactory> wordRepeatSettingsFactoryProvider) {
    return new AppsCommonApplicationModule_GameSelectionScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, resourceProvider, sequentialSoundPlayerProvider, sentenceSoundPlayerProvider, nativeLanguageRepositoryProvider, paymentManagerProvider, slideshowButtonFactoryProvider, quizButtonFactoryProvider, puzzleButtonFactoryProvider, memoryButtonFactoryProvider, blurredCategoryBackgroundProvider, freeCategoryRepositoryProvider, soundPlayerProvider, gameAvailableForCategoryRepositoryProvider, wordRepeatSettingsFactoryProvider);
  }

  /**
   * Takes the resolved instances in the same order as the module method's parameters, so callers
   * that pass them directly bypass the providers entirely.
   */
  public static GameSelectionScreenFactory gameSelectionScreenFactory(
      AppsCommonApplicationModule module, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      ResourceProvider resourceProvider, SequentialSoundPlayer sequentialSoundPlayer,
      SentenceSoundPlayer sentenceSoundPlayer,
      NativeLanguageRepository nativeLanguageRepository, PaymentManager paymentManager,
      SlideshowButtonFactory slideshowButtonFactory, QuizButtonFactory quizButtonFactory,
      PuzzleButtonFactory puzzleButtonFactory, MemoryButtonFactory memoryButtonFactory,
      BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider,
      FreeCategoryRepository freeCategoryRepository, SoundPlayer soundPlayer,
      GameAvailableForCategoryRepository gameAvailableForCategoryRepository,
      WordRepeatSettingsFactory wordRepeatSettingsFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // screen factory obtained here is never null.
    return Preconditions.checkNotNullFromProvides(module.gameSelectionScreenFactory(tklBaseScreenConfiguration, resourceProvider, sequentialSoundPlayer, sentenceSoundPlayer, nativeLanguageRepository, paymentManager, slideshowButtonFactory, quizButtonFactory, puzzleButtonFactory, memoryButtonFactory, blurredCategoryBackgroundProvider, freeCategoryRepository, soundPlayer, gameAvailableForCategoryRepository, wordRepeatSettingsFactory));
  }
}
