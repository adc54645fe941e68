/*
 * Creates a PurchaseContentFactory, the same type the subscribe-all-offers screen factory in this
 * package takes as an input. Seven values reach the module method: the payment capability, the
 * purchaseNotAvailableKey string, a category finder, the free-category repository, the native
 * language repository, a label factory and a PeriodFormatter. The PeriodFormatter factory in this
 * package produces that last type. get() resolves them in that order, and the static helper
 * rejects a null result with NullPointerException.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.localisation.PeriodFormatter;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseContentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PurchaseContentFactoryFactory implements Factory<PurchaseContentFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<CanMakePayments> canMakePaymentsProvider;

  /**
   * The key is passed to the module as obtained, and this class performs no check on it, so a null
   * key reaches the module method rather than failing here.
   */
  private final Provider<String> purchaseNotAvailableKeyProvider;

  private final Provider<CategoryFinder> categoryFinderProvider;

  private final Provider<FreeCategoryRepository> freeCategoryRepositoryProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  private final Provider<PeriodFormatter> periodFormatterProvider;

  /**
   * Stores the module and seven providers without calling any of them.
   */
  public AppsCommonApplicationModule_PurchaseContentFactoryFactory(
      AppsCommonApplicationModule module, Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<String> purchaseNotAvailableKeyProvider,
      Provider<CategoryFinder> categoryFinderProvider,
      Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<LabelFactory> labelFactoryProvider,
      Provider<PeriodFormatter> periodFormatterProvider) {
    this.module = module;
    this.canMakePaymentsProvider = canMakePaymentsProvider;
    this.purchaseNotAvailableKeyProvider = purchaseNotAvailableKeyProvider;
    this.categoryFinderProvider = categoryFinderProvider;
    this.freeCategoryRepositoryProvider = freeCategoryRepositoryProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.periodFormatterProvider = periodFormatterProvider;
  }

  @Override
  public PurchaseContentFactory get() {
    // Each call resolves all seven providers again and asks the module for a new result; the key
    // string is the second argument and the period formatter the last.
    return purchaseContentFactory(module, canMakePaymentsProvider.get(), purchaseNotAvailableKeyProvider.get(), categoryFinderProvider.get(), freeCategoryRepositoryProvider.get(), nativeLanguageRepositoryProvider.get(), labelFactoryProvider.get(), periodFormatterProvider.get());
  }

  public static AppsCommonApplicationModule_PurchaseContentFactoryFactory create(
      AppsCommonApplicationModule module, Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<String> purchaseNotAvailableKeyProvider,
      Provider<CategoryFinder> categoryFinderProvider,
      Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<LabelFactory> labelFactoryProvider,
      Provider<PeriodFormatter> periodFormatterProvider) {
    return new AppsCommonApplicationModule_PurchaseContentFactoryFactory(module, canMakePaymentsProvider, purchaseNotAvailableKeyProvider, categoryFinderProvider, freeCategoryRepositoryProvider, nativeLanguageRepositoryProvider, labelFactoryProvider, periodFormatterProvider);
  }

  /**
   * Only the returned factory is null-checked; the seven inputs go to the module exactly as given.
   */
  public static PurchaseContentFactory purchaseContentFactory(AppsCommonApplicationModule instance,
      CanMakePayments canMakePayments, String purchaseNotAvailableKey,
      CategoryFinder categoryFinder, FreeCategoryRepository freeCategoryRepository,
      NativeLanguageRepository nativeLanguageRepository, LabelFactory labelFactory,
      PeriodFormatter periodFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseContentFactory(canMakePayments, purchaseNotAvailableKey, categoryFinder, freeCategoryRepository, nativeLanguageRepository, labelFactory, periodFormatter));
  }
}
