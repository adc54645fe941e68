/*
 * Supplies the app store name as a String by passing the libGDX Application to
 * AppsCommonApplicationModule.appStoreName on each get call; a null result from the module method
 * causes a NullPointerException instead of a null name.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AppStoreNameFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<Application> applicationProvider;

  public AppsCommonApplicationModule_AppStoreNameFactory(AppsCommonApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is resolved and the module method is called on every get, so the name is
    // computed again each time.
    return appStoreName(module, applicationProvider.get());
  }

  public static AppsCommonApplicationModule_AppStoreNameFactory create(
      AppsCommonApplicationModule module, Provider<Application> applicationProvider) {
    return new AppsCommonApplicationModule_AppStoreNameFactory(module, applicationProvider);
  }

  public static String appStoreName(AppsCommonApplicationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.appStoreName(application));
  }
}
