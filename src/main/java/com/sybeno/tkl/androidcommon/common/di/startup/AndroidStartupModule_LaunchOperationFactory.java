/*
 * Provides the UpdatableHolder<LaunchOperation> from AndroidStartupModule. The factory passes on
 * the holder the module returns and never reads or updates its content.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.launch.LaunchOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_LaunchOperationFactory implements Factory<UpdatableHolder<LaunchOperation>> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_LaunchOperationFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public UpdatableHolder<LaunchOperation> get() {
    return launchOperation(module);
  }

  public static AndroidStartupModule_LaunchOperationFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_LaunchOperationFactory(module);
  }

  /**
   * get() calls this with the stored module, so launchOperation() runs again on each request.
   * checkNotNullFromProvides rejects a null return with a NullPointerException.
   */
  public static UpdatableHolder<LaunchOperation> launchOperation(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.launchOperation());
  }
}
