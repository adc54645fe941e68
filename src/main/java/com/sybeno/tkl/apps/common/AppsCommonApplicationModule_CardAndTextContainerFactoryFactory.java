/*
 * Supplies a CardAndTextContainerFactory through Dagger. It fetches a SequentialSoundPlayer,
 * TrackingService, ResourceProvider and ArticleFinder from their providers and passes them, in
 * that order, to AppsCommonApplicationModule.cardAndTextContainerFactory. get() does the lookups
 * on each call and routes them through the static cardAndTextContainerFactory helper, which
 * applies a non-null check to the module's result. The static create method only wraps the
 * constructor and stores the providers without asking any of them for a value yet.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactory;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CardAndTextContainerFactoryFactory implements Factory<CardAndTextContainerFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<SequentialSoundPlayer> soundPlayerProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * This is a Provider of ResourceProvider despite the shorter name; get() calls its get() to
   * obtain the actual ResourceProvider instance.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ArticleFinder> articleFinderProvider;

  public AppsCommonApplicationModule_CardAndTextContainerFactoryFactory(AppsCommonApplicationModule module, Provider<SequentialSoundPlayer> soundPlayerProvider, Provider<TrackingService> trackingServiceProvider, Provider<ResourceProvider> resourceProvider, Provider<ArticleFinder> articleFinderProvider) {
    this.module = module;
    this.soundPlayerProvider = soundPlayerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.resourceProvider = resourceProvider;
    this.articleFinderProvider = articleFinderProvider;
  }

  @Override
  public CardAndTextContainerFactory get() {
    // Each call fetches values from all four providers and calls the module again; whether the
    // returned objects are shared depends on the providers' own bindings.
    return cardAndTextContainerFactory(module, soundPlayerProvider.get(), trackingServiceProvider.get(), resourceProvider.get(), articleFinderProvider.get());
  }

  public static AppsCommonApplicationModule_CardAndTextContainerFactoryFactory create(AppsCommonApplicationModule module, Provider<SequentialSoundPlayer> soundPlayerProvider, Provider<TrackingService> trackingServiceProvider, Provider<ResourceProvider> resourceProvider, Provider<ArticleFinder> articleFinderProvider) {
    return new AppsCommonApplicationModule_CardAndTextContainerFactoryFactory(module, soundPlayerProvider, trackingServiceProvider, resourceProvider, articleFinderProvider);
  }

  public static CardAndTextContainerFactory cardAndTextContainerFactory(AppsCommonApplicationModule instance, SequentialSoundPlayer soundPlayer, TrackingService trackingService, ResourceProvider resourceProvider, ArticleFinder articleFinder) {
    // A null result from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.cardAndTextContainerFactory(soundPlayer, trackingService, resourceProvider, articleFinder));
  }
}
