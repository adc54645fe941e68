/*
 * Supplies a TklBundle by handing a TklBundleFactory to
 * AppsCommonApplicationModule.applicationBundle and rejecting a null result with a
 * NullPointerException. The TklBundleFactory comes from applicationBundleFactoryProvider, which is
 * queried on every get call, so the module method runs again each time.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.standard.library.language.TklBundleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ApplicationBundleFactory implements Factory<TklBundle> {
  private final AppsCommonApplicationModule module;

  /**
   * Despite its name, this provider yields the TklBundleFactory that builds the bundle, not the
   * bundle itself.
   */
  private final Provider<TklBundleFactory> applicationBundleFactoryProvider;

  public AppsCommonApplicationModule_ApplicationBundleFactory(AppsCommonApplicationModule module,
      Provider<TklBundleFactory> applicationBundleFactoryProvider) {
    this.module = module;
    this.applicationBundleFactoryProvider = applicationBundleFactoryProvider;
  }

  @Override
  public TklBundle get() {
    return applicationBundle(module, applicationBundleFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_ApplicationBundleFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBundleFactory> applicationBundleFactoryProvider) {
    return new AppsCommonApplicationModule_ApplicationBundleFactory(module, applicationBundleFactoryProvider);
  }

  public static TklBundle applicationBundle(AppsCommonApplicationModule instance,
      TklBundleFactory applicationBundleFactory) {
    return Preconditions.checkNotNullFromProvides(instance.applicationBundle(applicationBundleFactory));
  }
}
