/*
 * Supplies the ActivateCodeScreenFactory by calling
 * AppsCommonApplicationModule.activateCodeScreenFactory with four dependencies. These are the base
 * screen configuration, the native language repository, the adults menu factory and the libGDX
 * Clipboard. get() resolves the stored providers on demand and delegates to the static method,
 * which adds the null check.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.utils.Clipboard;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.activation.ActivateCodeScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ActivateCodeScreenFactoryFactory implements Factory<ActivateCodeScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<Clipboard> clipboardProvider;

  /**
   * Keeps the providers unresolved, so building this factory does not build any of the four
   * dependencies.
   */
  public AppsCommonApplicationModule_ActivateCodeScreenFactoryFactory(AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<Clipboard> clipboardProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.clipboardProvider = clipboardProvider;
  }

  @Override
  public ActivateCodeScreenFactory get() {
    // The providers are called in parameter order on each get(). If one throws, the later
    // providers and the module call are skipped.
    return activateCodeScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), adultsMenuFactoryProvider.get(), clipboardProvider.get());
  }

  public static AppsCommonApplicationModule_ActivateCodeScreenFactoryFactory create(AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<Clipboard> clipboardProvider) {
    return new AppsCommonApplicationModule_ActivateCodeScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, adultsMenuFactoryProvider, clipboardProvider);
  }

  /**
   * Static so that callers holding the four resolved values can reach the module method directly,
   * with the same null check as get().
   */
  public static ActivateCodeScreenFactory activateCodeScreenFactory(
      AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, AdultsMenuFactory adultsMenuFactory,
      Clipboard clipboard) {
    // A null factory from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.activateCodeScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, adultsMenuFactory, clipboard));
  }
}
