/*
 * Supplies a BlurredCategoryBackgroundProvider by passing a CachingBlurredBackgroundGenerator,
 * taken from its provider, to the module's blurredCategoryBackgroundProvider method. get resolves
 * the generator at call time and delegates to the static helper. The helper refuses a null result.
 * This class holds no provider instance between calls.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.blurredcategorybackground.caching.CachingBlurredBackgroundGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_BlurredCategoryBackgroundProviderFactory implements Factory<BlurredCategoryBackgroundProvider> {
  private final AppsCommonApplicationModule module;

  private final Provider<CachingBlurredBackgroundGenerator> cachingBlurredBackgroundGeneratorProvider;

  public AppsCommonApplicationModule_BlurredCategoryBackgroundProviderFactory(
      AppsCommonApplicationModule module,
      Provider<CachingBlurredBackgroundGenerator> cachingBlurredBackgroundGeneratorProvider) {
    this.module = module;
    this.cachingBlurredBackgroundGeneratorProvider = cachingBlurredBackgroundGeneratorProvider;
  }

  @Override
  public BlurredCategoryBackgroundProvider get() {
    // The caching generator is resolved anew on each call, and the module is asked again; whether
    // the same generator comes back depends on this provider's binding.
    return blurredCategoryBackgroundProvider(module, cachingBlurredBackgroundGeneratorProvider.get());
  }

  public static AppsCommonApplicationModule_BlurredCategoryBackgroundProviderFactory create(
      AppsCommonApplicationModule module,
      Provider<CachingBlurredBackgroundGenerator> cachingBlurredBackgroundGeneratorProvider) {
    return new AppsCommonApplicationModule_BlurredCategoryBackgroundProviderFactory(module, cachingBlurredBackgroundGeneratorProvider);
  }

  public static BlurredCategoryBackgroundProvider blurredCategoryBackgroundProvider(
      AppsCommonApplicationModule instance,
      CachingBlurredBackgroundGenerator cachingBlurredBackgroundGenerator) {
    // Callers that already hold a generator can use this helper directly; a null return from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.blurredCategoryBackgroundProvider(cachingBlurredBackgroundGenerator));
  }
}
