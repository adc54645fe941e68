/*
 * Supplies a Holder of DeviceNotificationToken from
 * AppParametersModule.deviceNotificationTokenHolder and needs no other dependencies; both get and
 * the static proxy call the module and reject a null holder.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.notification.DeviceNotificationToken;
import com.sybeno.tkl.standard.library.Holder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppParametersModule_DeviceNotificationTokenHolderFactory implements Factory<Holder<DeviceNotificationToken>> {
  private final AppParametersModule module;

  public AppParametersModule_DeviceNotificationTokenHolderFactory(AppParametersModule module) {
    this.module = module;
  }

  @Override
  public Holder<DeviceNotificationToken> get() {
    // The module is called again on every get, so whether all consumers see the same Holder
    // instance depends on the module method or on scoping applied outside this class.
    return Preconditions.checkNotNullFromProvides(module.deviceNotificationTokenHolder());
  }

  public static AppParametersModule_DeviceNotificationTokenHolderFactory create(AppParametersModule module) {
    return new AppParametersModule_DeviceNotificationTokenHolderFactory(module);
  }

  /** Proxies {@link AppParametersModule#deviceNotificationTokenHolder}. */
  public static Holder<DeviceNotificationToken> deviceNotificationTokenHolder(
      AppParametersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.deviceNotificationTokenHolder());
  }
}
