/*
 * Supplies a libGDX FileHandle by passing the Files instance from its provider to the module's
 * applicationBundlePath method. A null result is rejected. This class stores no handle, so every
 * get call asks the provider again and runs the module method again.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ApplicationBundlePathFactory implements Factory<FileHandle> {
  private final AppsCommonApplicationModule module;

  private final Provider<Files> filesProvider;

  public AppsCommonApplicationModule_ApplicationBundlePathFactory(AppsCommonApplicationModule module,
      Provider<Files> filesProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
  }

  @Override
  public FileHandle get() {
    // The Files dependency is resolved at call time rather than in the constructor, so building
    // this object does not touch the provider.
    return applicationBundlePath(module, filesProvider.get());
  }

  public static AppsCommonApplicationModule_ApplicationBundlePathFactory create(AppsCommonApplicationModule module,
      Provider<Files> filesProvider) {
    return new AppsCommonApplicationModule_ApplicationBundlePathFactory(module, filesProvider);
  }

  public static FileHandle applicationBundlePath(AppsCommonApplicationModule instance, Files files) {
    // Turns a null return from the module into a NullPointerException, so callers of this helper
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.applicationBundlePath(files));
  }
}
