/*
 * Supplies a TklBundleFactory by resolving a libGDX FileHandle and passing it to
 * AppsCommonApplicationModule.applicationBundleFactory. The provider is read on every get call and
 * the module method runs each time, and a null result throws a NullPointerException. Its result
 * type is the input that the TklBundle factory in this package consumes.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.files.FileHandle;
import com.sybeno.tkl.standard.library.language.TklBundleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ApplicationBundleFactoryFactory implements Factory<TklBundleFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Supplies the FileHandle named as the bundle path; the handle is forwarded unchanged, and any
   * reading of the file is left to the module method.
   */
  private final Provider<FileHandle> applicationBundlePathProvider;

  public AppsCommonApplicationModule_ApplicationBundleFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<FileHandle> applicationBundlePathProvider) {
    this.module = module;
    this.applicationBundlePathProvider = applicationBundlePathProvider;
  }

  @Override
  public TklBundleFactory get() {
    return applicationBundleFactory(module, applicationBundlePathProvider.get());
  }

  public static AppsCommonApplicationModule_ApplicationBundleFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<FileHandle> applicationBundlePathProvider) {
    return new AppsCommonApplicationModule_ApplicationBundleFactoryFactory(module, applicationBundlePathProvider);
  }

  public static TklBundleFactory applicationBundleFactory(AppsCommonApplicationModule instance,
      FileHandle applicationBundlePath) {
    return Preconditions.checkNotNullFromProvides(instance.applicationBundleFactory(applicationBundlePath));
  }
}
