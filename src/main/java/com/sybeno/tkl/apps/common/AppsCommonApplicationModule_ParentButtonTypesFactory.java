/*
 * Supplies the module's list of parent button types for injection: get() defers to the static
 * parentButtonTypes, which calls the module method on each request and passes its result through
 * checkNotNullFromProvides.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.category.ParentButtonType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppsCommonApplicationModule_ParentButtonTypesFactory implements Factory<List<ParentButtonType>> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_ParentButtonTypesFactory(AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public List<ParentButtonType> get() {
    return parentButtonTypes(module);
  }

  public static AppsCommonApplicationModule_ParentButtonTypesFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_ParentButtonTypesFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns a null list; an empty list passes through
   * unchanged.
   */
  public static List<ParentButtonType> parentButtonTypes(AppsCommonApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.parentButtonTypes());
  }
}
