/*
 * Builds the AdultMenuItemProvider for the parent menu by calling the module's
 * adultMenuItemProvider method with seven dependencies. The website and Facebook URL strings
 * travel as Providers and stay unresolved. The native language repository, the libGDX Application,
 * the payment manager, the code activation manager and the notification permission manager are
 * resolved on every get call. create and the constructor only store the providers, so no
 * dependency is touched until get runs, and each get repeats every resolution and the module call.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_AdultMenuItemProviderFactory implements Factory<AdultMenuItemProvider> {
  private final AndroidCommonMainModule module;

  /**
   * Kept as a Provider and forwarded unread, like facebookUrlProvider, so the string is looked up
   * only if and when the module asks for it.
   */
  private final Provider<String> websiteUrlProvider;

  private final Provider<String> facebookUrlProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<CodeActivationManager> activationManagerProvider;

  private final Provider<NotificationPermissionManager> notificationPermissionManagerProvider;

  public AndroidCommonMainModule_AdultMenuItemProviderFactory(AndroidCommonMainModule module,
      Provider<String> websiteUrlProvider, Provider<String> facebookUrlProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Application> applicationProvider, Provider<PaymentManager> paymentManagerProvider,
      Provider<CodeActivationManager> activationManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider) {
    this.module = module;
    this.websiteUrlProvider = websiteUrlProvider;
    this.facebookUrlProvider = facebookUrlProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
  }

  @Override
  public AdultMenuItemProvider get() {
    // The five object dependencies are fetched in argument order, left to right, before the module
    // method runs, so if any provider throws, the module is never called; the URL providers are
    // not called here.
    return adultMenuItemProvider(module, websiteUrlProvider, facebookUrlProvider, nativeLanguageRepositoryProvider.get(), applicationProvider.get(), paymentManagerProvider.get(), activationManagerProvider.get(), notificationPermissionManagerProvider.get());
  }

  public static AndroidCommonMainModule_AdultMenuItemProviderFactory create(
      AndroidCommonMainModule module, Provider<String> websiteUrlProvider,
      Provider<String> facebookUrlProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Application> applicationProvider, Provider<PaymentManager> paymentManagerProvider,
      Provider<CodeActivationManager> activationManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider) {
    return new AndroidCommonMainModule_AdultMenuItemProviderFactory(module, websiteUrlProvider, facebookUrlProvider, nativeLanguageRepositoryProvider, applicationProvider, paymentManagerProvider, activationManagerProvider, notificationPermissionManagerProvider);
  }

  /**
   * Static form of the provision, usable without a factory instance; it takes already-resolved
   * objects but still the raw URL Providers, matching the module method's parameters.
   */
  public static AdultMenuItemProvider adultMenuItemProvider(AndroidCommonMainModule instance,
      Provider<String> websiteUrlProvider, Provider<String> facebookUrlProvider,
      NativeLanguageRepository nativeLanguageRepository, Application application,
      PaymentManager paymentManager, CodeActivationManager activationManager,
      NotificationPermissionManager notificationPermissionManager) {
    // Rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.adultMenuItemProvider(websiteUrlProvider, facebookUrlProvider, nativeLanguageRepository, application, paymentManager, activationManager, notificationPermissionManager));
  }
}
