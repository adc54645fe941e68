/*
 * Supplies a NotificationPermissionManager by resolving the AndroidApplication from its provider
 * on each get() call and passing it to the module's notificationPermissionManager method. The
 * static helper does both the module call and the null check, so get() and direct static calls
 * share one path.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_NotificationPermissionManagerFactory implements Factory<NotificationPermissionManager> {
  private final AndroidCommonMainModule module;

  private final Provider<AndroidApplication> applicationProvider;

  public AndroidCommonMainModule_NotificationPermissionManagerFactory(
      AndroidCommonMainModule module,
      Provider<AndroidApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationPermissionManager get() {
    // The application provider is queried afresh on every get(); nothing is stored between calls.
    return notificationPermissionManager(module, applicationProvider.get());
  }

  public static AndroidCommonMainModule_NotificationPermissionManagerFactory create(
      AndroidCommonMainModule module, Provider<AndroidApplication> applicationProvider) {
    return new AndroidCommonMainModule_NotificationPermissionManagerFactory(module, applicationProvider);
  }

  public static NotificationPermissionManager notificationPermissionManager(
      AndroidCommonMainModule instance, AndroidApplication application) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.notificationPermissionManager(application));
  }
}
