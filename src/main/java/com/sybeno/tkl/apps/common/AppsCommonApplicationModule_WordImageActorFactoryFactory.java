/*
 * Supplies a WordImageActorFactory by passing the ResourceProvider from its provider to
 * AppsCommonApplicationModule.wordImageActorFactory, repeating both calls on each get().
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_WordImageActorFactoryFactory implements Factory<WordImageActorFactory> {
 private final AppsCommonApplicationModule module;

 /**
  * Named resourceProvider, but it is a Dagger Provider of ResourceProvider, so get() must be
  * called on it to reach the ResourceProvider itself.
  */
 private final Provider<ResourceProvider> resourceProvider;

 public AppsCommonApplicationModule_WordImageActorFactoryFactory(
     AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider) {
  this.module = module;
  this.resourceProvider = resourceProvider;
 }

 @Override
 public WordImageActorFactory get() {
  return wordImageActorFactory(module, resourceProvider.get());
 }

 public static AppsCommonApplicationModule_WordImageActorFactoryFactory create(
     AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider) {
  return new AppsCommonApplicationModule_WordImageActorFactoryFactory(module, resourceProvider);
 }

 public static WordImageActorFactory wordImageActorFactory(AppsCommonApplicationModule instance,
     ResourceProvider resourceProvider) {
  // Rejects a null factory from the module with NullPointerException.
  return Preconditions.checkNotNullFromProvides(instance.wordImageActorFactory(resourceProvider));
 }
}
