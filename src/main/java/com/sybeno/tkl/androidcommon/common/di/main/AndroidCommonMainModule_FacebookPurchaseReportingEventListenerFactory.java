/*
 * Supplies a FacebookPurchaseReportingEventListener that the module builds from the libGDX
 * AndroidApplication. get resolves the application, passes it to the module's
 * facebookPurchaseReportingEventListener method and null-checks the result. No instance is stored,
 * so each get yields whatever the module returns on that call.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sybeno.tkl.androidcommon.connected.social.FacebookPurchaseReportingEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_FacebookPurchaseReportingEventListenerFactory implements Factory<FacebookPurchaseReportingEventListener> {
  private final AndroidCommonMainModule module;

  /**
   * Provider of the AndroidApplication, resolved only inside get; its type is the Android backend
   * class, not the core Application interface.
   */
  private final Provider<AndroidApplication> applicationProvider;

  public AndroidCommonMainModule_FacebookPurchaseReportingEventListenerFactory(
      AndroidCommonMainModule module, Provider<AndroidApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookPurchaseReportingEventListener get() {
    return facebookPurchaseReportingEventListener(module, applicationProvider.get());
  }

  public static AndroidCommonMainModule_FacebookPurchaseReportingEventListenerFactory create(
      AndroidCommonMainModule module, Provider<AndroidApplication> applicationProvider) {
    return new AndroidCommonMainModule_FacebookPurchaseReportingEventListenerFactory(module, applicationProvider);
  }

  public static FacebookPurchaseReportingEventListener facebookPurchaseReportingEventListener(
      AndroidCommonMainModule instance, AndroidApplication application) {
    // A null listener from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.facebookPurchaseReportingEventListener(application));
  }
}
