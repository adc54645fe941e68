/*
 * Supplies the Collection of Purchasable items by calling the module's no-argument purchasables
 * method each time get() runs. The static purchasables helper wraps that call in a null check, so
 * a null collection throws NullPointerException while an empty one is returned as is.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.service.api.iap.Purchasable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

public final class AndroidCommonMainModule_PurchasablesFactory implements Factory<Collection<Purchasable>> {
  private final AndroidCommonMainModule module;

  public AndroidCommonMainModule_PurchasablesFactory(AndroidCommonMainModule module) {
    this.module = module;
  }

  @Override
  public Collection<Purchasable> get() {
    return purchasables(module);
  }

  public static AndroidCommonMainModule_PurchasablesFactory create(AndroidCommonMainModule module) {
    return new AndroidCommonMainModule_PurchasablesFactory(module);
  }

  public static Collection<Purchasable> purchasables(AndroidCommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.purchasables());
  }
}
