/*
 * Produces the ParentalGatePopupFactory, the same type the ParentalGate factory in this package
 * asks for through a provider. Six providers are captured at construction. get() resolves each
 * one, resource provider first and term-set list last, and passes the values by position to the
 * module's parentalGatePopupFactory through the static helper. The result must be non-null or
 * checkNotNullFromProvides throws. Nothing is cached, so every get() calls the module again and
 * asks each provider anew.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.termset.api.TermSet;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopupFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ParentalGatePopupFactoryFactory implements Factory<ParentalGatePopupFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<AskForHelpPlayer> askForHelpPlayerProvider;

  private final Provider<WordImageActorFactory> wordImageActorFactoryProvider;

  /**
   * Supplies the whole list of term sets in one get() call; the list is not inspected here, so its
   * contents reach the module as given.
   */
  private final Provider<List<TermSet>> termSetsProvider;

  /**
   * Only stores the providers and calls none of them, so constructing this factory never creates a
   * dependency.
   */
  public AppsCommonApplicationModule_ParentalGatePopupFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<AskForHelpPlayer> askForHelpPlayerProvider,
      Provider<WordImageActorFactory> wordImageActorFactoryProvider,
      Provider<List<TermSet>> termSetsProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.askForHelpPlayerProvider = askForHelpPlayerProvider;
    this.wordImageActorFactoryProvider = wordImageActorFactoryProvider;
    this.termSetsProvider = termSetsProvider;
  }

  @Override
  public ParentalGatePopupFactory get() {
    return parentalGatePopupFactory(module, resourceProvider.get(), nativeLanguageRepositoryProvider.get(), trackingServiceProvider.get(), askForHelpPlayerProvider.get(), wordImageActorFactoryProvider.get(), termSetsProvider.get());
  }

  public static AppsCommonApplicationModule_ParentalGatePopupFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<AskForHelpPlayer> askForHelpPlayerProvider,
      Provider<WordImageActorFactory> wordImageActorFactoryProvider,
      Provider<List<TermSet>> termSetsProvider) {
    return new AppsCommonApplicationModule_ParentalGatePopupFactoryFactory(module, resourceProvider, nativeLanguageRepositoryProvider, trackingServiceProvider, askForHelpPlayerProvider, wordImageActorFactoryProvider, termSetsProvider);
  }

  /**
   * Argument order must match the module method's parameters exactly: resource provider, native
   * language repository, tracking service, help player, word image actor factory, then term sets.
   */
  public static ParentalGatePopupFactory parentalGatePopupFactory(
      AppsCommonApplicationModule instance, ResourceProvider resourceProvider,
      NativeLanguageRepository nativeLanguageRepository, TrackingService trackingService,
      AskForHelpPlayer askForHelpPlayer, WordImageActorFactory wordImageActorFactory,
      List<TermSet> termSets) {
    return Preconditions.checkNotNullFromProvides(instance.parentalGatePopupFactory(resourceProvider, nativeLanguageRepository, trackingService, askForHelpPlayer, wordImageActorFactory, termSets));
  }
}
