/*
 * Supplies a VersionRepository by taking the libGDX Files service from its provider and passing it
 * to AppsCommonApplicationModule.versionRepository. Each get() repeats both steps, and a null
 * result is rejected.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;
import com.sybeno.tkl.service.api.version.VersionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_VersionRepositoryFactory implements Factory<VersionRepository> {
 private final AppsCommonApplicationModule module;

 private final Provider<Files> filesProvider;

 public AppsCommonApplicationModule_VersionRepositoryFactory(AppsCommonApplicationModule module,
     Provider<Files> filesProvider) {
  this.module = module;
  this.filesProvider = filesProvider;
 }

 @Override
 public VersionRepository get() {
  // Files is fetched on each call, so the repository is built with whatever the provider returns
  // at that moment.
  return versionRepository(module, filesProvider.get());
 }

 public static AppsCommonApplicationModule_VersionRepositoryFactory create(
     AppsCommonApplicationModule module, Provider<Files> filesProvider) {
  return new AppsCommonApplicationModule_VersionRepositoryFactory(module, filesProvider);
 }

 public static VersionRepository versionRepository(AppsCommonApplicationModule instance,
     Files files) {
  // Throws NullPointerException if the module returns null.
  return Preconditions.checkNotNullFromProvides(instance.versionRepository(files));
 }
}
