/*
 * Supplies a TklBundleFactory by passing a FileHandle from its provider to
 * StartupModule.interfaceBundleFactory. The static helper makes the same call for a caller that
 * already holds the handle.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.files.FileHandle;
import com.sybeno.tkl.standard.library.language.TklBundleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_InterfaceBundleFactoryFactory implements Factory<TklBundleFactory> {
  private final StartupModule module;

  private final Provider<FileHandle> interfaceBundlePathProvider;

  public StartupModule_InterfaceBundleFactoryFactory(
      StartupModule module,
      Provider<FileHandle> interfaceBundlePathProvider) {
    this.module = module;
    this.interfaceBundlePathProvider = interfaceBundlePathProvider;
  }

  @Override
  public TklBundleFactory get() {
    // The FileHandle is requested from its provider on every get(), because this factory keeps no
    // copy of it.
    return interfaceBundleFactory(module, interfaceBundlePathProvider.get());
  }

  public static StartupModule_InterfaceBundleFactoryFactory create(StartupModule module,
      Provider<FileHandle> interfaceBundlePathProvider) {
    return new StartupModule_InterfaceBundleFactoryFactory(module, interfaceBundlePathProvider);
  }

  public static TklBundleFactory interfaceBundleFactory(StartupModule instance,
      FileHandle interfaceBundlePath) {
    // A null bundle factory from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.interfaceBundleFactory(interfaceBundlePath));
  }
}
