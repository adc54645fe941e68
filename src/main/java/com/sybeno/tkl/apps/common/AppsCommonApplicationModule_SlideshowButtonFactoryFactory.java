/*
 * Supplies a SlideshowButtonFactory by resolving a ResourceProvider and passing it to the module's
 * slideshowButtonFactory method. A null result is rejected with an exception.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SlideshowButtonFactoryFactory
    implements Factory<SlideshowButtonFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Despite its name, this field holds a Provider of ResourceProvider, which get() resolves on
   * every call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public AppsCommonApplicationModule_SlideshowButtonFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SlideshowButtonFactory get() {
    // Each call resolves the resource provider again and runs the module method afresh.
    return slideshowButtonFactory(module, resourceProvider.get());
  }

  public static AppsCommonApplicationModule_SlideshowButtonFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider) {
    return new AppsCommonApplicationModule_SlideshowButtonFactoryFactory(
        module, resourceProvider);
  }

  public static SlideshowButtonFactory slideshowButtonFactory(
      AppsCommonApplicationModule instance, ResourceProvider resourceProvider) {
    // Returns the module's button factory unchanged when it is non-null; otherwise it throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.slideshowButtonFactory(resourceProvider));
  }
}
