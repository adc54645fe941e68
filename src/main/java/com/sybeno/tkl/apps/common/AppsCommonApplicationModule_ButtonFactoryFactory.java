/*
 * Builds a ButtonFactory from a NativeLanguageRepository, a ResourceProvider and a libGDX
 * Viewport. Each is taken from its own Provider and passed in that order to the module's
 * buttonFactory method. The constructor and create only store the module and the three providers.
 * get resolves all three at call time and hands them to the static helper, which rejects a null
 * result. Nothing is cached, so each get call invokes the module again.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ButtonFactoryFactory implements Factory<ButtonFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Despite the name, this is a Provider of ResourceProvider; get unwraps it with
   * resourceProvider.get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The Viewport that becomes the module's contentViewport argument.
   */
  private final Provider<Viewport> contentViewportProvider;

  public AppsCommonApplicationModule_ButtonFactoryFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Viewport> contentViewportProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.contentViewportProvider = contentViewportProvider;
  }

  @Override
  public ButtonFactory get() {
    // Evaluated left to right: language repository, then resources, then viewport.
    return buttonFactory(module, nativeLanguageRepositoryProvider.get(), resourceProvider.get(), contentViewportProvider.get());
  }

  public static AppsCommonApplicationModule_ButtonFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Viewport> contentViewportProvider) {
    return new AppsCommonApplicationModule_ButtonFactoryFactory(module, nativeLanguageRepositoryProvider, resourceProvider, contentViewportProvider);
  }

  public static ButtonFactory buttonFactory(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider,
      Viewport contentViewport) {
    // The parameter order must line up with the module's buttonFactory signature. A null return
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buttonFactory(nativeLanguageRepository, resourceProvider, contentViewport));
  }
}
