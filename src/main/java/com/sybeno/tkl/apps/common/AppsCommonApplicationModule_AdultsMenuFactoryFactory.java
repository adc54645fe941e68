/*
 * Supplies an AdultsMenuFactory by resolving a ResourceProvider, an AdultMenuItemProvider and a
 * NativeLanguageRepository on each get call and handing them to
 * AppsCommonApplicationModule.adultsMenuFactory. The static adultsMenuFactory helper makes the
 * same call for callers that already have the three values, and create mirrors the constructor.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AdultsMenuFactoryFactory implements Factory<AdultsMenuFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AdultMenuItemProvider> menuItemProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public AppsCommonApplicationModule_AdultsMenuFactoryFactory(AppsCommonApplicationModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<AdultMenuItemProvider> menuItemProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.menuItemProvider = menuItemProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public AdultsMenuFactory get() {
    // The three providers are queried left to right on every call and nothing is cached here, so
    // repeated get calls return whatever the module method yields each time.
    return adultsMenuFactory(module, resourceProvider.get(), menuItemProvider.get(), nativeLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_AdultsMenuFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<AdultMenuItemProvider> menuItemProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_AdultsMenuFactoryFactory(module, resourceProvider, menuItemProvider, nativeLanguageRepositoryProvider);
  }

  public static AdultsMenuFactory adultsMenuFactory(AppsCommonApplicationModule instance,
      ResourceProvider resourceProvider, AdultMenuItemProvider menuItemProvider,
      NativeLanguageRepository nativeLanguageRepository) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // passed on to whatever depends on AdultsMenuFactory.
    return Preconditions.checkNotNullFromProvides(instance.adultsMenuFactory(resourceProvider, menuItemProvider, nativeLanguageRepository));
  }
}
