/*
 * Provides a DeviceIdentifierProvider, which the module builds from the libGDX AndroidApplication.
 * get resolves the application from its provider, passes it to the module's
 * deviceIdentifierProvider method and null-checks the result; every get repeats both steps.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_DeviceIdentifierProviderFactory implements Factory<DeviceIdentifierProvider> {
  private final AndroidCommonMainModule module;

  /**
   * Resolved on each get, not when the factory is built, so the application need not be available
   * at create time.
   */
  private final Provider<AndroidApplication> androidApplicationProvider;

  public AndroidCommonMainModule_DeviceIdentifierProviderFactory(AndroidCommonMainModule module,
      Provider<AndroidApplication> androidApplicationProvider) {
    this.module = module;
    this.androidApplicationProvider = androidApplicationProvider;
  }

  @Override
  public DeviceIdentifierProvider get() {
    return deviceIdentifierProvider(module, androidApplicationProvider.get());
  }

  public static AndroidCommonMainModule_DeviceIdentifierProviderFactory create(
      AndroidCommonMainModule module, Provider<AndroidApplication> androidApplicationProvider) {
    return new AndroidCommonMainModule_DeviceIdentifierProviderFactory(module, androidApplicationProvider);
  }

  public static DeviceIdentifierProvider deviceIdentifierProvider(AndroidCommonMainModule instance,
      AndroidApplication androidApplication) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.deviceIdentifierProvider(androidApplication));
  }
}
