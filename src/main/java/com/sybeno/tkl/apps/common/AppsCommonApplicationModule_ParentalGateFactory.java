/*
 * Builds a ParentalGate from the application module on demand. The constructor only stores the
 * module and four providers, and nothing is resolved until get(). get() pulls the pop-up stack,
 * the protection flag, the pop-up factory and the resource manager in that order and hands them to
 * the static parentalGate method. That method calls the module's parentalGate and refuses a null
 * result. No instance is cached, so each get() yields whatever the module method returns for that
 * call.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopupFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ParentalGateFactory implements Factory<ParentalGate> {
  private final AppsCommonApplicationModule module;

  private final Provider<PopupStack> popupStackProvider;

  /**
   * This provider supplies a boxed flag, but parentalGate takes a primitive boolean, so a null
   * from it throws NullPointerException during unboxing in get().
   */
  private final Provider<Boolean> isParentalGateProtectionEnabledProvider;

  private final Provider<ParentalGatePopupFactory> parentalGatePopupFactoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AppsCommonApplicationModule_ParentalGateFactory(AppsCommonApplicationModule module,
      Provider<PopupStack> popupStackProvider,
      Provider<Boolean> isParentalGateProtectionEnabledProvider,
      Provider<ParentalGatePopupFactory> parentalGatePopupFactoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.popupStackProvider = popupStackProvider;
    this.isParentalGateProtectionEnabledProvider = isParentalGateProtectionEnabledProvider;
    this.parentalGatePopupFactoryProvider = parentalGatePopupFactoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ParentalGate get() {
    return parentalGate(module, popupStackProvider.get(), isParentalGateProtectionEnabledProvider.get(), parentalGatePopupFactoryProvider.get(), resourceManagerProvider.get());
  }

  public static AppsCommonApplicationModule_ParentalGateFactory create(
      AppsCommonApplicationModule module, Provider<PopupStack> popupStackProvider,
      Provider<Boolean> isParentalGateProtectionEnabledProvider,
      Provider<ParentalGatePopupFactory> parentalGatePopupFactoryProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AppsCommonApplicationModule_ParentalGateFactory(module, popupStackProvider, isParentalGateProtectionEnabledProvider, parentalGatePopupFactoryProvider, resourceManagerProvider);
  }

  /**
   * Callers that already hold the arguments can use this without a factory instance; a null return
   * from the module raises NullPointerException through checkNotNullFromProvides.
   */
  public static ParentalGate parentalGate(AppsCommonApplicationModule instance,
      PopupStack popupStack, boolean isParentalGateProtectionEnabled,
      ParentalGatePopupFactory parentalGatePopupFactory, ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.parentalGate(popupStack, isParentalGateProtectionEnabled, parentalGatePopupFactory, resourceManager));
  }
}
