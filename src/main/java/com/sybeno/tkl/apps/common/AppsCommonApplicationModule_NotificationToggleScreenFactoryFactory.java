/*
 * Supplies a NotificationsToggleScreenFactory that the module builds from the base screen
 * configuration, the native language repository, an AdultsMenuFactory and a
 * NotificationPermissionManager. create and the constructor only record the module and the four
 * providers. Each get resolves them in argument order and routes them through the static
 * notificationToggleScreenFactory helper, which rejects a null from the module.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_NotificationToggleScreenFactoryFactory implements Factory<NotificationsToggleScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<NotificationPermissionManager> notificationPermissionManagerProvider;

  /**
   * The four providers are kept unresolved, so constructing this factory builds none of its
   * dependencies; their order follows the module method's arguments.
   */
  public AppsCommonApplicationModule_NotificationToggleScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
  }

  @Override
  public NotificationsToggleScreenFactory get() {
    // Every call resolves the four providers again and calls the module again; this class adds no
    // caching, so any reuse of the screen factory comes from the providers' or component's
    // scoping.
    return notificationToggleScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), adultsMenuFactoryProvider.get(), notificationPermissionManagerProvider.get());
  }

  public static AppsCommonApplicationModule_NotificationToggleScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider) {
    return new AppsCommonApplicationModule_NotificationToggleScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, adultsMenuFactoryProvider, notificationPermissionManagerProvider);
  }

  public static NotificationsToggleScreenFactory notificationToggleScreenFactory(
      AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, AdultsMenuFactory adultsMenuFactory,
      NotificationPermissionManager notificationPermissionManager) {
    // A null from the module method raises NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.notificationToggleScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, adultsMenuFactory, notificationPermissionManager));
  }
}
