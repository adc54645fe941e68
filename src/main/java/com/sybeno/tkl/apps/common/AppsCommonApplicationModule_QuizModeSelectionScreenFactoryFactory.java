/*
 * Wires the module's quizModeSelectionScreenFactory method into a Factory for
 * QuizModeSelectionScreenFactory. It holds the module and six providers, and get() resolves all
 * six. The values go to the static method, which calls the module and throws if the module returns
 * null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactory;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.tomgrill.gdxdialogs.core.GDXDialogs;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_QuizModeSelectionScreenFactoryFactory implements Factory<QuizModeSelectionScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  /**
   * Holds a Provider of ResourceProvider despite its name; get() calls it to obtain the
   * ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  /**
   * Provider for the GDXDialogs instance; like the others, it is asked only in get().
   */
  private final Provider<GDXDialogs> dialogsProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  /**
   * Keeps references only: no provider is invoked, and none is null-checked, until get().
   */
  public AppsCommonApplicationModule_QuizModeSelectionScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider, Provider<GDXDialogs> dialogsProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.resourceProvider = resourceProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.dialogsProvider = dialogsProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  /**
   * Providers are asked left to right in argument order, and any exception stops the call before
   * the module is reached. Every call repeats this.
   */
  @Override
  public QuizModeSelectionScreenFactory get() {
    return quizModeSelectionScreenFactory(module, tklBaseScreenConfigurationProvider.get(), resourceProvider.get(), nativeLanguageRepositoryProvider.get(), soundPlayerProvider.get(), dialogsProvider.get(), childRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameter order.
   */
  public static AppsCommonApplicationModule_QuizModeSelectionScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider, Provider<GDXDialogs> dialogsProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new AppsCommonApplicationModule_QuizModeSelectionScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, resourceProvider, nativeLanguageRepositoryProvider, soundPlayerProvider, dialogsProvider, childRepositoryProvider);
  }

  public static QuizModeSelectionScreenFactory quizModeSelectionScreenFactory(
      AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration, ResourceProvider resourceProvider,
      NativeLanguageRepository nativeLanguageRepository, SoundPlayer soundPlayer,
      GDXDialogs dialogs, ChildRepository childRepository) {
    // The module receives the six values as given; a null result becomes a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.quizModeSelectionScreenFactory(tklBaseScreenConfiguration, resourceProvider, nativeLanguageRepository, soundPlayer, dialogs, childRepository));
  }
}
