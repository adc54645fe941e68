/*
 * Supplies the RateUsDialogPolicy that the module's no-argument rateUsDialogPolicy method returns.
 * get() delegates to the static helper, which calls the module once per get() and throws
 * NullPointerException when the module returns null; no policy is kept between calls.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.ui.category.RateUsDialogPolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCommonMainModule_RateUsDialogPolicyFactory implements Factory<RateUsDialogPolicy> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_RateUsDialogPolicyFactory(AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public RateUsDialogPolicy get() {
    return rateUsDialogPolicy(module);
  }

  public static AndroidCommonMainModule_RateUsDialogPolicyFactory create(
      AndroidCommonMainModule module) {
    return new AndroidCommonMainModule_RateUsDialogPolicyFactory(module);
  }

  public static RateUsDialogPolicy rateUsDialogPolicy(AndroidCommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.rateUsDialogPolicy());
  }
}
