/*
 * Supplies an OpinionContentFactory by passing the native language repository, the resource
 * provider and an app logo resource name from their providers into the module's
 * opinionContentFactory method. Each get resolves all three anew, and the static helper rejects a
 * null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.parent.various.OpinionContentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_OpinionContentFactoryFactory implements Factory<OpinionContentFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The logo resource name arrives from a plain String provider and is passed through without any
   * check; this class does not validate it.
   */
  private final Provider<String> appLogoResourceNameProvider;

  public AppsCommonApplicationModule_OpinionContentFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> appLogoResourceNameProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.appLogoResourceNameProvider = appLogoResourceNameProvider;
  }

  @Override
  public OpinionContentFactory get() {
    // Provider lookups run in the order native language repository, resource provider, logo name,
    // once per call.
    return opinionContentFactory(module, nativeLanguageRepositoryProvider.get(), resourceProvider.get(), appLogoResourceNameProvider.get());
  }

  public static AppsCommonApplicationModule_OpinionContentFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> appLogoResourceNameProvider) {
    return new AppsCommonApplicationModule_OpinionContentFactoryFactory(module, nativeLanguageRepositoryProvider, resourceProvider, appLogoResourceNameProvider);
  }

  public static OpinionContentFactory opinionContentFactory(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider,
      String appLogoResourceName) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.opinionContentFactory(nativeLanguageRepository, resourceProvider, appLogoResourceName));
  }
}
