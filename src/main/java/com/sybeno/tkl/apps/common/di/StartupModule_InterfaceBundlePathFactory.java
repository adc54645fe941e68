/*
 * Resolves a FileHandle by passing libGDX's Files service from its provider to
 * StartupModule.interfaceBundlePath. The module, not this factory, chooses where the path points.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_InterfaceBundlePathFactory implements Factory<FileHandle> {
  private final StartupModule module;

  private final Provider<Files> filesProvider;

  public StartupModule_InterfaceBundlePathFactory(StartupModule module,
      Provider<Files> filesProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
  }

  @Override
  public FileHandle get() {
    return interfaceBundlePath(module, filesProvider.get());
  }

  public static StartupModule_InterfaceBundlePathFactory create(StartupModule module,
      Provider<Files> filesProvider) {
    return new StartupModule_InterfaceBundlePathFactory(module, filesProvider);
  }

  public static FileHandle interfaceBundlePath(StartupModule instance, Files files) {
    // The null check makes a missing handle fail at injection, before any code tries to read
    // through it.
    return Preconditions.checkNotNullFromProvides(instance.interfaceBundlePath(files));
  }
}
