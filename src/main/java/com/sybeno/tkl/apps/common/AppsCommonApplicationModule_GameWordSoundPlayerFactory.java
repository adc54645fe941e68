/*
 * Supplies the GameWordSoundPlayer by combining a SequentialSoundPlayer, an ArticleFinder and a
 * presentation-mode flag through AppsCommonApplicationModule.gameWordSoundPlayer. get() resolves
 * the three providers, and the static helper calls the module with them and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_GameWordSoundPlayerFactory implements Factory<GameWordSoundPlayer> {
  private final AppsCommonApplicationModule module;
  private final Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider;
  private final Provider<ArticleFinder> articleFinderProvider;
  /**
   * The flag arrives boxed as Provider<Boolean>, but the helper takes a primitive boolean. A null
   * from this provider would therefore throw NullPointerException on unboxing, before the module
   * is called.
   */
  private final Provider<Boolean> isInPresentationModeProvider;

  public AppsCommonApplicationModule_GameWordSoundPlayerFactory(AppsCommonApplicationModule module,
      Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    this.module = module;
    this.sequentialSoundPlayerProvider = sequentialSoundPlayerProvider;
    this.articleFinderProvider = articleFinderProvider;
    this.isInPresentationModeProvider = isInPresentationModeProvider;
  }

  @Override
  public GameWordSoundPlayer get() {
    // The flag is read on each call, so a GameWordSoundPlayer built later gets whatever value the
    // provider returns at that time.
    return gameWordSoundPlayer(module, sequentialSoundPlayerProvider.get(), articleFinderProvider.get(), isInPresentationModeProvider.get());
  }

  public static AppsCommonApplicationModule_GameWordSoundPlayerFactory create(
      AppsCommonApplicationModule module,
      Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider,
      Provider<ArticleFinder> articleFinderProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    return new AppsCommonApplicationModule_GameWordSoundPlayerFactory(module, sequentialSoundPlayerProvider, articleFinderProvider, isInPresentationModeProvider);
  }

  public static GameWordSoundPlayer gameWordSoundPlayer(AppsCommonApplicationModule module,
      SequentialSoundPlayer sequentialSoundPlayer, ArticleFinder articleFinder,
      boolean isInPresentationMode) {
    // If the module returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.gameWordSoundPlayer(sequentialSoundPlayer, articleFinder, isInPresentationMode));
  }
}
