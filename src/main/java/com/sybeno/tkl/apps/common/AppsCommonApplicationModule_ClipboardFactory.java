/*
 * Supplies a libGDX Clipboard to Dagger by passing the Application to
 * AppsCommonApplicationModule.clipboard. get() resolves the application again on each call before
 * delegating.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.utils.Clipboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ClipboardFactory implements Factory<Clipboard> {
  private final AppsCommonApplicationModule module;

  private final Provider<Application> applicationProvider;

  public AppsCommonApplicationModule_ClipboardFactory(AppsCommonApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Clipboard get() {
    return clipboard(module, applicationProvider.get());
  }

  public static AppsCommonApplicationModule_ClipboardFactory create(
      AppsCommonApplicationModule module, Provider<Application> applicationProvider) {
    // Does the same as the constructor: it keeps the given provider and does not resolve it.
    return new AppsCommonApplicationModule_ClipboardFactory(module, applicationProvider);
  }

  public static Clipboard clipboard(AppsCommonApplicationModule instance,
      Application application) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // Clipboard.
    return Preconditions.checkNotNullFromProvides(instance.clipboard(application));
  }
}
