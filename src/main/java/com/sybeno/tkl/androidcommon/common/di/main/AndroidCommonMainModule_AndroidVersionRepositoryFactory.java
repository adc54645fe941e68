/*
 * Provides a VersionRepository that the module builds from the launcher activity and a second
 * VersionRepository obtained from the graph. get resolves the activity first and then the inner
 * repository, and hands both to the module's androidVersionRepository method. The module's result
 * is null-checked and not cached.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity;
import com.sybeno.tkl.service.api.version.VersionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_AndroidVersionRepositoryFactory implements Factory<VersionRepository> {
  private final AndroidCommonMainModule module;

  private final Provider<AbstractAndroidLauncherActivity> androidLauncherActivityProvider;

  /**
   * Source of the VersionRepository passed into the module method; it has the same type that this
   * factory produces.
   */
  private final Provider<VersionRepository> versionRepositoryProvider;

  public AndroidCommonMainModule_AndroidVersionRepositoryFactory(AndroidCommonMainModule module,
      Provider<AbstractAndroidLauncherActivity> androidLauncherActivityProvider,
      Provider<VersionRepository> versionRepositoryProvider) {
    this.module = module;
    this.androidLauncherActivityProvider = androidLauncherActivityProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
  }

  @Override
  public VersionRepository get() {
    // Each call resolves both providers anew, so whether the inner repository is shared between
    // calls depends on how the graph binds it.
    return androidVersionRepository(module, androidLauncherActivityProvider.get(), versionRepositoryProvider.get());
  }

  public static AndroidCommonMainModule_AndroidVersionRepositoryFactory create(
      AndroidCommonMainModule module,
      Provider<AbstractAndroidLauncherActivity> androidLauncherActivityProvider,
      Provider<VersionRepository> versionRepositoryProvider) {
    return new AndroidCommonMainModule_AndroidVersionRepositoryFactory(module, androidLauncherActivityProvider, versionRepositoryProvider);
  }

  public static VersionRepository androidVersionRepository(AndroidCommonMainModule instance,
      AbstractAndroidLauncherActivity androidLauncherActivity,
      VersionRepository versionRepository) {
    // A null from the module fails here with NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.androidVersionRepository(androidLauncherActivity, versionRepository));
  }
}
