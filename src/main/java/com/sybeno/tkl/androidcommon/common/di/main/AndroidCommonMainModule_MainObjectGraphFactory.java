/*
 * get resolves the Android-specific AndroidCommonMainObjectGraph, passes it to the module's
 * mainObjectGraph method, and returns that method's MainObjectGraph after a null check.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.ui.di.main.MainObjectGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_MainObjectGraphFactory implements Factory<MainObjectGraph> {
  private final AndroidCommonMainModule module;

  private final Provider<AndroidCommonMainObjectGraph> objectGraphProvider;

  public AndroidCommonMainModule_MainObjectGraphFactory(AndroidCommonMainModule module,
      Provider<AndroidCommonMainObjectGraph> objectGraphProvider) {
    this.module = module;
    this.objectGraphProvider = objectGraphProvider;
  }

  @Override
  public MainObjectGraph get() {
    // The object graph is resolved only when a MainObjectGraph is requested, and it is resolved
    // again on every request.
    return mainObjectGraph(module, objectGraphProvider.get());
  }

  public static AndroidCommonMainModule_MainObjectGraphFactory create(
      AndroidCommonMainModule module, Provider<AndroidCommonMainObjectGraph> objectGraphProvider) {
    return new AndroidCommonMainModule_MainObjectGraphFactory(module, objectGraphProvider);
  }

  public static MainObjectGraph mainObjectGraph(AndroidCommonMainModule instance,
      AndroidCommonMainObjectGraph objectGraph) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.mainObjectGraph(objectGraph));
  }
}
