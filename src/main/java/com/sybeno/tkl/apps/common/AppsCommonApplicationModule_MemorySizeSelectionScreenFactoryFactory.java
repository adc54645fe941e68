/*
 * Supplies a MemorySizeSelectionScreenFactory to the Dagger graph by delegating to
 * AppsCommonApplicationModule. The static create method wraps the module and four dependency
 * providers without resolving any of them. Each call to get then resolves all four providers and
 * hands the objects to the static memorySizeSelectionScreenFactory helper, which calls the
 * module's method and rejects a null result. The factory keeps no built instance, so any reuse of
 * the result is decided by the providers' or component's scoping, not here.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactory;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MemorySizeSelectionScreenFactoryFactory implements Factory<MemorySizeSelectionScreenFactory> {
  /**
   * The module is held directly rather than through a Provider, so every get call reaches this
   * same module object.
   */
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  public AppsCommonApplicationModule_MemorySizeSelectionScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.resourceProvider = resourceProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.soundPlayerProvider = soundPlayerProvider;
  }

  @Override
  public MemorySizeSelectionScreenFactory get() {
    // Java evaluates arguments left to right, so on every call the configuration, resource, native
    // language and sound player providers are resolved in that order before the module method
    // runs.
    return memorySizeSelectionScreenFactory(module, tklBaseScreenConfigurationProvider.get(), resourceProvider.get(), nativeLanguageRepositoryProvider.get(), soundPlayerProvider.get());
  }

  public static AppsCommonApplicationModule_MemorySizeSelectionScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<SoundPlayer> soundPlayerProvider) {
    return new AppsCommonApplicationModule_MemorySizeSelectionScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, resourceProvider, nativeLanguageRepositoryProvider, soundPlayerProvider);
  }

  public static MemorySizeSelectionScreenFactory memorySizeSelectionScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      ResourceProvider resourceProvider, NativeLanguageRepository nativeLanguageRepository,
      SoundPlayer soundPlayer) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches code that injects this factory.
    return Preconditions.checkNotNullFromProvides(instance.memorySizeSelectionScreenFactory(tklBaseScreenConfiguration, resourceProvider, nativeLanguageRepository, soundPlayer));
  }
}
