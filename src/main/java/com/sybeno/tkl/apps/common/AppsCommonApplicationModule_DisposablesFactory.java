/*
 * Supplies the collection of Disposable objects that AppsCommonApplicationModule builds from the
 * asynchronous blurred background generator and the blurred background Pixmap. get() resolves the
 * generator and then the pixmap before delegating, and the static method rejects a null
 * collection.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.Disposable;
import com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator.AsyncBlurredBackgroundGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_DisposablesFactory implements Factory<Collection<Disposable>> {
  private final AppsCommonApplicationModule module;

  private final Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider;

  /**
   * A libGDX Pixmap is itself Disposable; this class only passes it on and disposes nothing.
   */
  private final Provider<Pixmap> blurredBackgroundPixmapProvider;

  public AppsCommonApplicationModule_DisposablesFactory(AppsCommonApplicationModule module,
      Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider,
      Provider<Pixmap> blurredBackgroundPixmapProvider) {
    this.module = module;
    this.asyncBlurredBackgroundGeneratorProvider = asyncBlurredBackgroundGeneratorProvider;
    this.blurredBackgroundPixmapProvider = blurredBackgroundPixmapProvider;
  }

  @Override
  public Collection<Disposable> get() {
    // The generator is resolved before the pixmap because arguments are evaluated left to right.
    // If the generator provider throws, the pixmap is never requested.
    return disposables(module, asyncBlurredBackgroundGeneratorProvider.get(), blurredBackgroundPixmapProvider.get());
  }

  public static AppsCommonApplicationModule_DisposablesFactory create(
      AppsCommonApplicationModule module,
      Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider,
      Provider<Pixmap> blurredBackgroundPixmapProvider) {
    return new AppsCommonApplicationModule_DisposablesFactory(module, asyncBlurredBackgroundGeneratorProvider, blurredBackgroundPixmapProvider);
  }

  public static Collection<Disposable> disposables(AppsCommonApplicationModule instance,
      AsyncBlurredBackgroundGenerator asyncBlurredBackgroundGenerator,
      Pixmap blurredBackgroundPixmap) {
    // Only the collection reference is checked for null; its elements are not inspected here.
    return Preconditions.checkNotNullFromProvides(instance.disposables(asyncBlurredBackgroundGenerator, blurredBackgroundPixmap));
  }
}
