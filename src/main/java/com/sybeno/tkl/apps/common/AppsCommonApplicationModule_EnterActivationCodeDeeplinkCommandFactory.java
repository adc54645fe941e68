/*
 * Supplies an EnterActivationCodeDeeplinkCommandImpl by passing the ActiveCodeFlow to
 * AppsCommonApplicationModule's enterActivationCodeDeeplinkCommand method. The flow is resolved
 * only when get() runs, never in the constructor or in create().
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.activation.ActiveCodeFlow;
import com.sybeno.tkl.ui.launch.EnterActivationCodeDeeplinkCommandImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_EnterActivationCodeDeeplinkCommandFactory implements Factory<EnterActivationCodeDeeplinkCommandImpl> {
  private final AppsCommonApplicationModule module;

  private final Provider<ActiveCodeFlow> activeCodeFlowProvider;

  public AppsCommonApplicationModule_EnterActivationCodeDeeplinkCommandFactory(
      AppsCommonApplicationModule module, Provider<ActiveCodeFlow> activeCodeFlowProvider) {
    this.module = module;
    this.activeCodeFlowProvider = activeCodeFlowProvider;
  }

  @Override
  public EnterActivationCodeDeeplinkCommandImpl get() {
    // The flow is fetched from its provider on every call, before the module builds the command
    // from it.
    return enterActivationCodeDeeplinkCommand(module, activeCodeFlowProvider.get());
  }

  public static AppsCommonApplicationModule_EnterActivationCodeDeeplinkCommandFactory create(
      AppsCommonApplicationModule module, Provider<ActiveCodeFlow> activeCodeFlowProvider) {
    return new AppsCommonApplicationModule_EnterActivationCodeDeeplinkCommandFactory(module, activeCodeFlowProvider);
  }

  public static EnterActivationCodeDeeplinkCommandImpl enterActivationCodeDeeplinkCommand(
      AppsCommonApplicationModule instance, ActiveCodeFlow activeCodeFlow) {
    // Throws NullPointerException if the module returns null, so injected commands are never null.
    return Preconditions.checkNotNullFromProvides(instance.enterActivationCodeDeeplinkCommand(activeCodeFlow));
  }
}
