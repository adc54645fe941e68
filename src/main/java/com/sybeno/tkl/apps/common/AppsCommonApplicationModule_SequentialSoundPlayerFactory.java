/*
 * Supplies a SequentialSoundPlayer by resolving a SoundPlayer, a SentenceSoundPlayer, a map of
 * sound durations and the presentation-mode flag, then passing them to the module's
 * sequentialSoundPlayer method. Every get() resolves all four again and calls the module anew,
 * with no caching in this class. The static helper applies the non-null check to the module's
 * result and is shared by get() and by any caller holding resolved values.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SequentialSoundPlayerFactory
    implements Factory<SequentialSoundPlayer> {
  private final AppsCommonApplicationModule module;

  private final Provider<SoundPlayer> soundPlayerProvider;

  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

  /**
   * Provider of the String-to-Float map that is handed to the module as is; this factory never
   * reads its keys or values.
   */
  private final Provider<Map<String, Float>> soundDurationsInSecondsProvider;

  /**
   * Boxed Boolean provider; unboxing in get() throws NullPointerException if it yields null.
   */
  private final Provider<Boolean> isInPresentationModeProvider;

  public AppsCommonApplicationModule_SequentialSoundPlayerFactory(
      AppsCommonApplicationModule module,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<Map<String, Float>> soundDurationsInSecondsProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    this.module = module;
    this.soundPlayerProvider = soundPlayerProvider;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.soundDurationsInSecondsProvider = soundDurationsInSecondsProvider;
    this.isInPresentationModeProvider = isInPresentationModeProvider;
  }

  @Override
  public SequentialSoundPlayer get() {
    // Arguments are evaluated left to right, so the sound player is resolved first and the flag
    // last.
    return sequentialSoundPlayer(
        module,
        soundPlayerProvider.get(),
        sentenceSoundPlayerProvider.get(),
        soundDurationsInSecondsProvider.get(),
        isInPresentationModeProvider.get());
  }

  public static AppsCommonApplicationModule_SequentialSoundPlayerFactory create(
      AppsCommonApplicationModule module,
      Provider<SoundPlayer> soundPlayerProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<Map<String, Float>> soundDurationsInSecondsProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    return new AppsCommonApplicationModule_SequentialSoundPlayerFactory(
        module,
        soundPlayerProvider,
        sentenceSoundPlayerProvider,
        soundDurationsInSecondsProvider,
        isInPresentationModeProvider);
  }

  public static SequentialSoundPlayer sequentialSoundPlayer(
      AppsCommonApplicationModule instance,
      SoundPlayer soundPlayer,
      SentenceSoundPlayer sentenceSoundPlayer,
      Map<String, Float> soundDurationsInSeconds,
      boolean isInPresentationMode) {
    // Returns the module's player unchanged when it is non-null; otherwise it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.sequentialSoundPlayer(
            soundPlayer, sentenceSoundPlayer, soundDurationsInSeconds, isInPresentationMode));
  }
}
