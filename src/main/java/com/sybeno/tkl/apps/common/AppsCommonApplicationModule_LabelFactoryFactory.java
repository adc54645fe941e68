/*
 * Supplies the LabelFactory by resolving the native-language repository and the resource provider.
 * It then calls AppsCommonApplicationModule.labelFactory through a static helper that rejects a
 * null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.LabelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_LabelFactoryFactory implements Factory<LabelFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public AppsCommonApplicationModule_LabelFactoryFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LabelFactory get() {
    // Both providers are queried on every get() call, native-language repository first. The module
    // method is invoked anew each time, so no label factory is kept here between calls.
    return labelFactory(module, nativeLanguageRepositoryProvider.get(), resourceProvider.get());
  }

  public static AppsCommonApplicationModule_LabelFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AppsCommonApplicationModule_LabelFactoryFactory(module, nativeLanguageRepositoryProvider, resourceProvider);
  }

  public static LabelFactory labelFactory(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.labelFactory(nativeLanguageRepository, resourceProvider));
  }
}
