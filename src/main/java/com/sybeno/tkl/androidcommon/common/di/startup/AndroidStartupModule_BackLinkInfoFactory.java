/*
 * Provides the Holder<BackLinkInfo> from AndroidStartupModule. It hands out the holder object
 * exactly as the module returns it, not a value read from it, and a null holder stops injection
 * with a NullPointerException.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.ui.applink.BackLinkInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_BackLinkInfoFactory implements Factory<Holder<BackLinkInfo>> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_BackLinkInfoFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public Holder<BackLinkInfo> get() {
    return backLinkInfo(module);
  }

  public static AndroidStartupModule_BackLinkInfoFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_BackLinkInfoFactory(module);
  }

  public static Holder<BackLinkInfo> backLinkInfo(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.backLinkInfo());
  }
}
