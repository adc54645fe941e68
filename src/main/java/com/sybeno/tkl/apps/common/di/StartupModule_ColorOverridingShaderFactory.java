/*
 * Supplies a libGDX ShaderProgram, the colour-overriding shader, by passing the libGDX Files
 * service to StartupModule.colorOverridingShader.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ColorOverridingShaderFactory implements Factory<ShaderProgram> {
  private final StartupModule module;

  /**
   * Files access is kept behind a provider, so it is obtained only when a shader is requested, not
   * when the factory is built.
   */
  private final Provider<Files> filesProvider;

  public StartupModule_ColorOverridingShaderFactory(
      StartupModule module, Provider<Files> filesProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
  }

  @Override
  public ShaderProgram get() {
    // Files is fetched first, and then the module builds the shader; every get repeats both steps,
    // and a null shader throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.colorOverridingShader(filesProvider.get()));
  }

  public static StartupModule_ColorOverridingShaderFactory create(
      StartupModule module, Provider<Files> filesProvider) {
    return new StartupModule_ColorOverridingShaderFactory(module, filesProvider);
  }

  /** Proxies {@link StartupModule#colorOverridingShader}. */
  public static ShaderProgram colorOverridingShader(StartupModule instance, Files files) {
    return Preconditions.checkNotNullFromProvides(instance.colorOverridingShader(files));
  }
}
