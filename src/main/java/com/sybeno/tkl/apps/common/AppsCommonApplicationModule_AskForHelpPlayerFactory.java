/*
 * Builds an AskForHelpPlayer by handing a SentenceSoundPlayer and a Clock, each taken from its own
 * provider, to the module's askForHelpPlayer method. get resolves both dependencies and calls the
 * static helper, which rejects null. Nothing is cached, so every get call yields whatever the
 * module returns for freshly resolved inputs.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AskForHelpPlayerFactory implements Factory<AskForHelpPlayer> {
  private final AppsCommonApplicationModule module;

  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

  private final Provider<Clock> clockProvider;

  public AppsCommonApplicationModule_AskForHelpPlayerFactory(AppsCommonApplicationModule module,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AskForHelpPlayer get() {
    // The sentence sound player is resolved before the clock, following Java's left-to-right
    // argument order.
    return askForHelpPlayer(module, sentenceSoundPlayerProvider.get(), clockProvider.get());
  }

  public static AppsCommonApplicationModule_AskForHelpPlayerFactory create(
      AppsCommonApplicationModule module, Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<Clock> clockProvider) {
    return new AppsCommonApplicationModule_AskForHelpPlayerFactory(module, sentenceSoundPlayerProvider, clockProvider);
  }

  public static AskForHelpPlayer askForHelpPlayer(AppsCommonApplicationModule instance,
      SentenceSoundPlayer sentenceSoundPlayer, Clock clock) {
    // Lets a caller that already holds a player and a clock build the result without providers; a
    // null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.askForHelpPlayer(sentenceSoundPlayer, clock));
  }
}
