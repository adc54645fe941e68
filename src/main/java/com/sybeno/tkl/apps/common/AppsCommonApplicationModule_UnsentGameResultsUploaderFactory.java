/*
 * Supplies an UnsentGameResultsUploader to Dagger by resolving five dependencies from their
 * providers and passing them to AppsCommonApplicationModule.unsentGameResultsUploader. The
 * constructor, or create, stores the module and the providers once. Each later get() pulls a value
 * from every provider and runs the module method again, so this factory keeps no instance of its
 * own and any reuse depends on how the providers are scoped. The static method holds the only call
 * into the module, so get() and callers that already hold the values share one path and one null
 * check.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_UnsentGameResultsUploaderFactory implements Factory<UnsentGameResultsUploader> {
 /**
  * Module instance whose provider method builds the uploader; it is handed to the static method so
  * that the static path can run against any module instance.
  */
 private final AppsCommonApplicationModule module;

 private final Provider<TestResultRepository> testResultRepositoryProvider;

 private final Provider<ResultsUploadHistoryRepository> resultsUploadHistoryRepositoryProvider;

 private final Provider<PreferencesRepository> preferencesRepositoryProvider;

 private final Provider<Application> applicationProvider;

 /**
  * A bare String type, so which String binding feeds it is settled by whoever calls create or the
  * constructor.
  */
 private final Provider<String> portalIdentifierProvider;

 public AppsCommonApplicationModule_UnsentGameResultsUploaderFactory(AppsCommonApplicationModule module,
     Provider<TestResultRepository> testResultRepositoryProvider,
     Provider<ResultsUploadHistoryRepository> resultsUploadHistoryRepositoryProvider,
     Provider<PreferencesRepository> preferencesRepositoryProvider,
     Provider<Application> applicationProvider, Provider<String> portalIdentifierProvider) {
  this.module = module;
  this.testResultRepositoryProvider = testResultRepositoryProvider;
  this.resultsUploadHistoryRepositoryProvider = resultsUploadHistoryRepositoryProvider;
  this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  this.applicationProvider = applicationProvider;
  this.portalIdentifierProvider = portalIdentifierProvider;
 }

 @Override
 public UnsentGameResultsUploader get() {
  // Java evaluates arguments left to right, so the providers are asked in parameter order; if one
  // throws, the module method never runs.
  return unsentGameResultsUploader(module, testResultRepositoryProvider.get(), resultsUploadHistoryRepositoryProvider.get(), preferencesRepositoryProvider.get(), applicationProvider.get(), portalIdentifierProvider.get());
 }

 public static AppsCommonApplicationModule_UnsentGameResultsUploaderFactory create(AppsCommonApplicationModule module,
     Provider<TestResultRepository> testResultRepositoryProvider,
     Provider<ResultsUploadHistoryRepository> resultsUploadHistoryRepositoryProvider,
     Provider<PreferencesRepository> preferencesRepositoryProvider,
     Provider<Application> applicationProvider, Provider<String> portalIdentifierProvider) {
  return new AppsCommonApplicationModule_UnsentGameResultsUploaderFactory(module, testResultRepositoryProvider, resultsUploadHistoryRepositoryProvider, preferencesRepositoryProvider, applicationProvider, portalIdentifierProvider);
 }

 public static UnsentGameResultsUploader unsentGameResultsUploader(
     AppsCommonApplicationModule instance, TestResultRepository testResultRepository,
     ResultsUploadHistoryRepository resultsUploadHistoryRepository,
     PreferencesRepository preferencesRepository, Application application,
     String portalIdentifier) {
  // checkNotNullFromProvides throws NullPointerException when the module method returns null, so a
  // null uploader fails here at injection rather than later at first use.
  return Preconditions.checkNotNullFromProvides(instance.unsentGameResultsUploader(testResultRepository, resultsUploadHistoryRepository, preferencesRepository, application, portalIdentifier));
 }
}
