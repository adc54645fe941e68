/*
 * Supplies a Pixmap from the module's no-argument blurredBackgroundPixmap method and has no other
 * dependencies. A null result fails with NullPointerException.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.graphics.Pixmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_BlurredBackgroundPixmapFactory implements Factory<Pixmap> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_BlurredBackgroundPixmapFactory(
      AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public Pixmap get() {
    return blurredBackgroundPixmap(module);
  }

  public static AppsCommonApplicationModule_BlurredBackgroundPixmapFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_BlurredBackgroundPixmapFactory(module);
  }

  public static Pixmap blurredBackgroundPixmap(AppsCommonApplicationModule instance) {
    // This class keeps no Pixmap, so each call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.blurredBackgroundPixmap());
  }
}
