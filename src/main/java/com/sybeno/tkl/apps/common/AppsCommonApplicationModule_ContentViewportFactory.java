/*
 * Supplies a libGDX Viewport by calling AppsCommonApplicationModule.contentViewport, which needs
 * no other dependency, so the factory holds only the module.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.utils.viewport.Viewport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_ContentViewportFactory implements Factory<Viewport> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_ContentViewportFactory(AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public Viewport get() {
    return contentViewport(module);
  }

  public static AppsCommonApplicationModule_ContentViewportFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_ContentViewportFactory(module);
  }

  public static Viewport contentViewport(AppsCommonApplicationModule instance) {
    // Each get() calls the module again; a null viewport throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.contentViewport());
  }
}
