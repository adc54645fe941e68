/*
 * Supplies a ResultsUploadHistoryRepository by resolving the Files provider on each get() and
 * passing it to the module's resultsUploadHistoryRepository method. A null result is turned into
 * an exception.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ResultsUploadHistoryRepositoryFactory
    implements Factory<ResultsUploadHistoryRepository> {
  private final AppsCommonApplicationModule module;

  private final Provider<Files> filesProvider;

  public AppsCommonApplicationModule_ResultsUploadHistoryRepositoryFactory(
      AppsCommonApplicationModule module, Provider<Files> filesProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
  }

  @Override
  public ResultsUploadHistoryRepository get() {
    // Each call resolves Files anew and invokes the module again; whether the same repository
    // comes back depends only on the module.
    return resultsUploadHistoryRepository(module, filesProvider.get());
  }

  public static AppsCommonApplicationModule_ResultsUploadHistoryRepositoryFactory create(
      AppsCommonApplicationModule module, Provider<Files> filesProvider) {
    return new AppsCommonApplicationModule_ResultsUploadHistoryRepositoryFactory(
        module, filesProvider);
  }

  public static ResultsUploadHistoryRepository resultsUploadHistoryRepository(
      AppsCommonApplicationModule instance, Files files) {
    // Throws NullPointerException if the module method returns null; otherwise it returns the
    // module's object as is.
    return Preconditions.checkNotNullFromProvides(instance.resultsUploadHistoryRepository(files));
  }
}
