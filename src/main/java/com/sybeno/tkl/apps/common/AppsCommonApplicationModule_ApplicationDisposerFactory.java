/*
 * Builds an ApplicationDisposer from two collections of Disposable objects, one named for startup
 * and one for the main phase, by handing both to the module's applicationDisposer method. The
 * constructor and create only store the module and the two providers. get resolves both
 * collections and delegates to the static helper, which rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.utils.Disposable;
import com.sybeno.tkl.service.api.dispose.ApplicationDisposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ApplicationDisposerFactory implements Factory<ApplicationDisposer> {
  private final AppsCommonApplicationModule module;

  private final Provider<Collection<Disposable>> startupDisposablesProvider;

  private final Provider<Collection<Disposable>> mainDisposablesProvider;

  public AppsCommonApplicationModule_ApplicationDisposerFactory(AppsCommonApplicationModule module,
      Provider<Collection<Disposable>> startupDisposablesProvider,
      Provider<Collection<Disposable>> mainDisposablesProvider) {
    this.module = module;
    this.startupDisposablesProvider = startupDisposablesProvider;
    this.mainDisposablesProvider = mainDisposablesProvider;
  }

  @Override
  public ApplicationDisposer get() {
    // Java evaluates arguments left to right, so the startup collection is fetched before the main
    // one; each get call fetches both again and asks the module for a disposer again.
    return applicationDisposer(module, startupDisposablesProvider.get(), mainDisposablesProvider.get());
  }

  public static AppsCommonApplicationModule_ApplicationDisposerFactory create(
      AppsCommonApplicationModule module, Provider<Collection<Disposable>> startupDisposablesProvider,
      Provider<Collection<Disposable>> mainDisposablesProvider) {
    return new AppsCommonApplicationModule_ApplicationDisposerFactory(module, startupDisposablesProvider, mainDisposablesProvider);
  }

  public static ApplicationDisposer applicationDisposer(AppsCommonApplicationModule instance,
      Collection<Disposable> startupDisposables, Collection<Disposable> mainDisposables) {
    // A null from the module becomes a NullPointerException here. Callers that already hold both
    // collections can use this helper directly, without any Provider.
    return Preconditions.checkNotNullFromProvides(instance.applicationDisposer(startupDisposables, mainDisposables));
  }
}
