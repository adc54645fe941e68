/*
 * Supplies the List<TermSet> binding. On each get() it takes the libGDX Files service from its
 * provider and passes it to the module's termSets method.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;
import com.sybeno.tkl.termset.api.TermSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TermSetsFactory implements Factory<List<TermSet>> {
  private final AppsCommonApplicationModule module;

  private final Provider<Files> filesProvider;

  public AppsCommonApplicationModule_TermSetsFactory(AppsCommonApplicationModule module,
      Provider<Files> filesProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
  }

  @Override
  public List<TermSet> get() {
    return termSets(module, filesProvider.get());
  }

  public static AppsCommonApplicationModule_TermSetsFactory create(
      AppsCommonApplicationModule module, Provider<Files> filesProvider) {
    return new AppsCommonApplicationModule_TermSetsFactory(module, filesProvider);
  }

  public static List<TermSet> termSets(AppsCommonApplicationModule instance, Files files) {
    // A null list from the module causes a NullPointerException here instead of being returned; an
    // empty list passes unchanged.
    return Preconditions.checkNotNullFromProvides(instance.termSets(files));
  }
}
