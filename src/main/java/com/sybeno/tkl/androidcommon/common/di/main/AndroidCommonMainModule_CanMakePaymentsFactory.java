/*
 * Supplies the module's CanMakePayments object; each get call invokes the module's canMakePayments
 * method and checks the result for null, with no caching.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.ui.di.CanMakePayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCommonMainModule_CanMakePaymentsFactory implements Factory<CanMakePayments> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_CanMakePaymentsFactory(AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public CanMakePayments get() {
    return canMakePayments(module);
  }

  public static AndroidCommonMainModule_CanMakePaymentsFactory create(
      AndroidCommonMainModule module) {
    // create is the static entry point; it only wraps the module and calls nothing on it.
    return new AndroidCommonMainModule_CanMakePaymentsFactory(module);
  }

  public static CanMakePayments canMakePayments(AndroidCommonMainModule instance) {
    // A null from canMakePayments raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.canMakePayments());
  }
}
