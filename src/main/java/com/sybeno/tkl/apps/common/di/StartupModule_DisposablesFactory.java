/*
 * Collects the asset manager, sprite batch and shader into a Collection of Disposable by passing
 * all three to StartupModule.disposables. get resolves the providers in the order asset manager,
 * sprite batch, shader, so each is obtained from its provider at that point. create only stores
 * the providers, and the static proxy takes values that are already resolved.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Disposable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class StartupModule_DisposablesFactory implements Factory<Collection<Disposable>> {
  private final StartupModule module;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<SpriteBatch> spriteBatchProvider;

  /**
   * A plain ShaderProgram provider; which shader binding it supplies is decided where create is
   * called, not here.
   */
  private final Provider<ShaderProgram> shaderProvider;

  public StartupModule_DisposablesFactory(
      StartupModule module,
      Provider<AssetManager> assetManagerProvider,
      Provider<SpriteBatch> spriteBatchProvider,
      Provider<ShaderProgram> shaderProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
    this.spriteBatchProvider = spriteBatchProvider;
    this.shaderProvider = shaderProvider;
  }

  @Override
  public Collection<Disposable> get() {
    // Only the collection the module returns is checked, throwing NullPointerException if it is
    // null; its contents are not inspected here.
    return Preconditions.checkNotNullFromProvides(
        module.disposables(
            assetManagerProvider.get(), spriteBatchProvider.get(), shaderProvider.get()));
  }

  public static StartupModule_DisposablesFactory create(
      StartupModule module,
      Provider<AssetManager> assetManagerProvider,
      Provider<SpriteBatch> spriteBatchProvider,
      Provider<ShaderProgram> shaderProvider) {
    return new StartupModule_DisposablesFactory(
        module, assetManagerProvider, spriteBatchProvider, shaderProvider);
  }

  /** Proxies {@link StartupModule#disposables}. */
  public static Collection<Disposable> disposables(
      StartupModule instance,
      AssetManager assetManager,
      SpriteBatch spriteBatch,
      ShaderProgram shader) {
    // Applies the same null check as get to the collection built from the caller-supplied objects.
    return Preconditions.checkNotNullFromProvides(
        instance.disposables(assetManager, spriteBatch, shader));
  }
}
