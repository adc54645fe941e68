/*
 * Exposes the module's NetworkStateRegistry, built from the launcher activity. On each get the
 * activity provider is resolved first, the activity is passed to the module, and the module's
 * result is null-checked. Nothing is cached, so repeated get calls produce repeated module calls.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity;
import com.sybeno.tkl.service.api.network.NetworkStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_AndroidNetworkStateRegistryFactory implements Factory<NetworkStateRegistry> {
  private final AndroidCommonMainModule module;

  private final Provider<AbstractAndroidLauncherActivity> launcherActivityProvider;

  public AndroidCommonMainModule_AndroidNetworkStateRegistryFactory(AndroidCommonMainModule module,
      Provider<AbstractAndroidLauncherActivity> launcherActivityProvider) {
    this.module = module;
    this.launcherActivityProvider = launcherActivityProvider;
  }

  @Override
  public NetworkStateRegistry get() {
    // The activity is resolved at get time, not at construction, so resolving it is deferred until
    // a registry is requested.
    return androidNetworkStateRegistry(module, launcherActivityProvider.get());
  }

  public static AndroidCommonMainModule_AndroidNetworkStateRegistryFactory create(
      AndroidCommonMainModule module,
      Provider<AbstractAndroidLauncherActivity> launcherActivityProvider) {
    return new AndroidCommonMainModule_AndroidNetworkStateRegistryFactory(module, launcherActivityProvider);
  }

  public static NetworkStateRegistry androidNetworkStateRegistry(AndroidCommonMainModule instance,
      AbstractAndroidLauncherActivity launcherActivity) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.androidNetworkStateRegistry(launcherActivity));
  }
}
