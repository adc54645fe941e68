/*
 * Supplies the GL20 interface by handing the libGDX Graphics object to StartupModule.openGlContext
 * and rejecting a null result. get() resolves Graphics from its provider on every call, so the
 * GL20 returned comes from whatever Graphics that provider yields at that moment.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.GL20;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_OpenGlContextFactory implements Factory<GL20> {
  private final StartupModule module;

  private final Provider<Graphics> graphicsProvider;

  public StartupModule_OpenGlContextFactory(StartupModule module,
      Provider<Graphics> graphicsProvider) {
    this.module = module;
    this.graphicsProvider = graphicsProvider;
  }

  @Override
  public GL20 get() {
    return openGlContext(module, graphicsProvider.get());
  }

  public static StartupModule_OpenGlContextFactory create(StartupModule module,
      Provider<Graphics> graphicsProvider) {
    return new StartupModule_OpenGlContextFactory(module, graphicsProvider);
  }

  public static GL20 openGlContext(StartupModule module, Graphics graphics) {
    // A null GL20 from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.openGlContext(graphics));
  }
}
