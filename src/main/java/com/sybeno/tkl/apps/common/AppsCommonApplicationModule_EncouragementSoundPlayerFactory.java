/*
 * Supplies an EncouragementSoundPlayer built by AppsCommonApplicationModule from the resource
 * manager, the native language repository, a sequential sound player and a presentation-mode flag.
 * get() resolves the four providers in that order and passes them to the static method, which
 * forwards them to the module and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_EncouragementSoundPlayerFactory implements Factory<EncouragementSoundPlayer> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider;

  /**
   * The value is a boxed Boolean but goes to a primitive boolean parameter, so it is unboxed
   * inside get(). If this provider returns null, a NullPointerException is thrown before the
   * module method runs.
   */
  private final Provider<Boolean> isInPresentationModeProvider;

  public AppsCommonApplicationModule_EncouragementSoundPlayerFactory(
      AppsCommonApplicationModule module, Provider<ResourceManager> resourceManagerProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.sequentialSoundPlayerProvider = sequentialSoundPlayerProvider;
    this.isInPresentationModeProvider = isInPresentationModeProvider;
  }

  @Override
  public EncouragementSoundPlayer get() {
    // The presentation flag is read fresh on each call, so a player built later gets the flag's
    // value at that moment, not the value when the factory was constructed.
    return encouragementSoundPlayer(module, resourceManagerProvider.get(), nativeLanguageRepositoryProvider.get(), sequentialSoundPlayerProvider.get(), isInPresentationModeProvider.get());
  }

  public static AppsCommonApplicationModule_EncouragementSoundPlayerFactory create(
      AppsCommonApplicationModule module, Provider<ResourceManager> resourceManagerProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    return new AppsCommonApplicationModule_EncouragementSoundPlayerFactory(module, resourceManagerProvider, nativeLanguageRepositoryProvider, sequentialSoundPlayerProvider, isInPresentationModeProvider);
  }

  public static EncouragementSoundPlayer encouragementSoundPlayer(AppsCommonApplicationModule instance,
      ResourceManager resourceManager, NativeLanguageRepository nativeLanguageRepository,
      SequentialSoundPlayer sequentialSoundPlayer, boolean isInPresentationMode) {
    // Because the flag is a primitive boolean, callers of this static method cannot pass null for
    // it. A null player from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.encouragementSoundPlayer(resourceManager, nativeLanguageRepository, sequentialSoundPlayer, isInPresentationMode));
  }
}
