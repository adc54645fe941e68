/*
 * Supplies the GDXDialogs object from AppsCommonApplicationModule.installDialogs. It has no other
 * dependencies, so get() just calls the module through the static helper, which throws if the
 * module returns null.
 */
package com.sybeno.tkl.apps.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.tomgrill.gdxdialogs.core.GDXDialogs;

public final class AppsCommonApplicationModule_InstallDialogsFactory implements Factory<GDXDialogs> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_InstallDialogsFactory(AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public GDXDialogs get() {
    return installDialogs(module);
  }

  public static AppsCommonApplicationModule_InstallDialogsFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_InstallDialogsFactory(module);
  }

  public static GDXDialogs installDialogs(AppsCommonApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.installDialogs());
  }
}
