/*
 * Builds a CachingBlurredBackgroundGenerator for Dagger. It takes a target Pixmap, a libGDX Files
 * handle and an AsyncBlurredBackgroundGenerator from their providers and passes them to
 * AppsCommonApplicationModule.cachingBlurredBackgroundGenerator. get() resolves the three
 * dependencies on each call and hands off to the static helper. That helper can also be called
 * directly when the dependencies are already resolved. This class caches nothing, so every get()
 * asks each provider again and calls the module method again.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.Pixmap;
import com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator.AsyncBlurredBackgroundGenerator;
import com.sybeno.tkl.service.blurredcategorybackground.caching.CachingBlurredBackgroundGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CachingBlurredBackgroundGeneratorFactory implements Factory<CachingBlurredBackgroundGenerator> {
  /**
   * Module whose provision method does the actual construction; the same instance serves every
   * get() call.
   */
  private final AppsCommonApplicationModule module;

  private final Provider<Pixmap> targetPixmapProvider;

  private final Provider<Files> filesProvider;

  private final Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider;

  public AppsCommonApplicationModule_CachingBlurredBackgroundGeneratorFactory(AppsCommonApplicationModule module, Provider<Pixmap> targetPixmapProvider, Provider<Files> filesProvider, Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider) {
    this.module = module;
    this.targetPixmapProvider = targetPixmapProvider;
    this.filesProvider = filesProvider;
    this.asyncBlurredBackgroundGeneratorProvider = asyncBlurredBackgroundGeneratorProvider;
  }

  @Override
  public CachingBlurredBackgroundGenerator get() {
    // Providers are resolved left to right in parameter order, so if one throws, the providers
    // after it are never asked.
    return cachingBlurredBackgroundGenerator(module, targetPixmapProvider.get(), filesProvider.get(), asyncBlurredBackgroundGeneratorProvider.get());
  }

  public static AppsCommonApplicationModule_CachingBlurredBackgroundGeneratorFactory create(AppsCommonApplicationModule module, Provider<Pixmap> targetPixmapProvider, Provider<Files> filesProvider, Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider) {
    return new AppsCommonApplicationModule_CachingBlurredBackgroundGeneratorFactory(module, targetPixmapProvider, filesProvider, asyncBlurredBackgroundGeneratorProvider);
  }

  public static CachingBlurredBackgroundGenerator cachingBlurredBackgroundGenerator(AppsCommonApplicationModule instance, Pixmap targetPixmap, Files files, AsyncBlurredBackgroundGenerator blurredBackgroundGenerator) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // no null generator reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.cachingBlurredBackgroundGenerator(targetPixmap, files, blurredBackgroundGenerator));
  }
}
