/*
 * Supplies an UpdatableHolder of Boolean by passing the libGDX Preferences from its provider to
 * the module's askedForReviewNotificationSend method. The Preferences object is resolved on every
 * get call and the module is invoked each time, so this class itself stores no holder.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.standard.library.UpdatableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AskedForReviewNotificationSendFactory implements Factory<UpdatableHolder<Boolean>> {
  private final AppsCommonApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  public AppsCommonApplicationModule_AskedForReviewNotificationSendFactory(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdatableHolder<Boolean> get() {
    // The Preferences are fetched only when a holder is requested, not when the factory is
    // created.
    return askedForReviewNotificationSend(module, preferencesProvider.get());
  }

  public static AppsCommonApplicationModule_AskedForReviewNotificationSendFactory create(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new AppsCommonApplicationModule_AskedForReviewNotificationSendFactory(module, preferencesProvider);
  }

  public static UpdatableHolder<Boolean> askedForReviewNotificationSend(
      AppsCommonApplicationModule instance, Preferences preferences) {
    // Throws NullPointerException if the module returns null instead of a holder.
    return Preconditions.checkNotNullFromProvides(instance.askedForReviewNotificationSend(preferences));
  }
}
