/*
 * Supplies a SlideshowScreenFactory to the dependency-injection graph by delegating to
 * AppsCommonApplicationModule.slideshowScreenFactory. The constructor only stores one Provider per
 * dependency. Each get() call resolves all nine providers and hands the values to the static
 * slideshowScreenFactory helper, which calls the module and rejects a null result. Whether callers
 * receive a new or a shared SlideshowScreenFactory depends on the module method and on any scoping
 * of this binding, not on this class.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.InputMultiplexer;
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SlideshowScreenFactoryFactory implements Factory<SlideshowScreenFactory> {
  /**
   * The module whose provider method builds the result; it is held rather than created, so any
   * state inside the module is shared by every get() call.
   */
  private final AppsCommonApplicationModule module;

  /**
   * Like every Provider field here, this is resolved only inside get(), so dependencies are looked
   * up lazily, once per call, instead of when the factory is constructed.
   */
  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<InputMultiplexer> inputProvider;

  private final Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider;

  private final Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider;

  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

  private final Provider<ArticleFinder> articleFinderProvider;

  private final Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider;

  private final Provider<RepeatCountRepository> repeatCountRepositoryProvider;

  /**
   * Only stores references and invokes no provider, so building this factory cannot fail because a
   * dependency is not ready yet.
   */
  public AppsCommonApplicationModule_SlideshowScreenFactoryFactory(AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<InputMultiplexer> inputProvider, Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider, Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider, Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider, Provider<ArticleFinder> articleFinderProvider, Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider, Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.inputProvider = inputProvider;
    this.gameWordSoundPlayerProvider = gameWordSoundPlayerProvider;
    this.sequentialSoundPlayerProvider = sequentialSoundPlayerProvider;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.articleFinderProvider = articleFinderProvider;
    this.blurredCategoryBackgroundProvider = blurredCategoryBackgroundProvider;
    this.repeatCountRepositoryProvider = repeatCountRepositoryProvider;
  }

  @Override
  public SlideshowScreenFactory get() {
    // The providers are resolved left to right in the module method's parameter order; if one
    // throws, the later ones are not resolved and no SlideshowScreenFactory is built.
    return slideshowScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), inputProvider.get(), gameWordSoundPlayerProvider.get(), sequentialSoundPlayerProvider.get(), sentenceSoundPlayerProvider.get(), articleFinderProvider.get(), blurredCategoryBackgroundProvider.get(), repeatCountRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical arguments, letting the injection graph
   * build this factory without calling new directly.
   */
  public static AppsCommonApplicationModule_SlideshowScreenFactoryFactory create(AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<InputMultiplexer> inputProvider, Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider, Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider, Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider, Provider<ArticleFinder> articleFinderProvider, Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider, Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    return new AppsCommonApplicationModule_SlideshowScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, inputProvider, gameWordSoundPlayerProvider, sequentialSoundPlayerProvider, sentenceSoundPlayerProvider, articleFinderProvider, blurredCategoryBackgroundProvider, repeatCountRepositoryProvider);
  }

  /**
   * Entry point for callers that already hold concrete dependencies; it skips the Providers
   * entirely and goes straight to the module method.
   */
  public static SlideshowScreenFactory slideshowScreenFactory(AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, InputMultiplexer input,
      GameWordSoundPlayer gameWordSoundPlayer, SequentialSoundPlayer sequentialSoundPlayer,
      SentenceSoundPlayer sentenceSoundPlayer, ArticleFinder articleFinder,
      BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider,
      RepeatCountRepository repeatCountRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands null to its callers.
    return Preconditions.checkNotNullFromProvides(instance.slideshowScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, input, gameWordSoundPlayer, sequentialSoundPlayer, sentenceSoundPlayer, articleFinder, blurredCategoryBackgroundProvider, repeatCountRepository));
  }
}
