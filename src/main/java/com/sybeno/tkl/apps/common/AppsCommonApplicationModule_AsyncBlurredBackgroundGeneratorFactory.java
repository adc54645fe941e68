/*
 * Builds an AsyncBlurredBackgroundGenerator by handing the module's
 * asyncBlurredBackgroundGenerator method a target Pixmap obtained from its provider. get resolves
 * the Pixmap at call time and delegates to the static helper. The helper rejects null, and no
 * generator is kept between calls.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.graphics.Pixmap;
import com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator.AsyncBlurredBackgroundGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AsyncBlurredBackgroundGeneratorFactory implements Factory<AsyncBlurredBackgroundGenerator> {
  private final AppsCommonApplicationModule module;

  /**
   * The Pixmap handed to the module; which Pixmap arrives depends on what this provider is bound
   * to.
   */
  private final Provider<Pixmap> targetPixmapProvider;

  public AppsCommonApplicationModule_AsyncBlurredBackgroundGeneratorFactory(
      AppsCommonApplicationModule module, Provider<Pixmap> targetPixmapProvider) {
    this.module = module;
    this.targetPixmapProvider = targetPixmapProvider;
  }

  @Override
  public AsyncBlurredBackgroundGenerator get() {
    // Each call resolves the target Pixmap again before the module builds a generator.
    return asyncBlurredBackgroundGenerator(module, targetPixmapProvider.get());
  }

  public static AppsCommonApplicationModule_AsyncBlurredBackgroundGeneratorFactory create(
      AppsCommonApplicationModule module, Provider<Pixmap> targetPixmapProvider) {
    return new AppsCommonApplicationModule_AsyncBlurredBackgroundGeneratorFactory(module, targetPixmapProvider);
  }

  public static AsyncBlurredBackgroundGenerator asyncBlurredBackgroundGenerator(
      AppsCommonApplicationModule instance, Pixmap targetPixmap) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.asyncBlurredBackgroundGenerator(targetPixmap));
  }
}
