/*
 * Supplies the String returned by AppsCommonApplicationModule.urlTrackingSuffix. It passes the
 * app-identity and subscription-type providers themselves, not their values, so the module method
 * decides whether and when to call them.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.subs.SubscriptionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_UrlTrackingSuffixFactory implements Factory<String> {
 private final AppsCommonApplicationModule module;

 private final Provider<String> appIdentityProvider;

 private final Provider<SubscriptionType> subscriptionTypeProvider;

 public AppsCommonApplicationModule_UrlTrackingSuffixFactory(AppsCommonApplicationModule module,
     Provider<String> appIdentityProvider, Provider<SubscriptionType> subscriptionTypeProvider) {
  this.module = module;
  this.appIdentityProvider = appIdentityProvider;
  this.subscriptionTypeProvider = subscriptionTypeProvider;
 }

 @Override
 public String get() {
  // No provider is resolved here; a failing provider throws only if and when the module method
  // calls it.
  return urlTrackingSuffix(module, appIdentityProvider, subscriptionTypeProvider);
 }

 public static AppsCommonApplicationModule_UrlTrackingSuffixFactory create(
     AppsCommonApplicationModule module, Provider<String> appIdentityProvider,
     Provider<SubscriptionType> subscriptionTypeProvider) {
  return new AppsCommonApplicationModule_UrlTrackingSuffixFactory(module, appIdentityProvider, subscriptionTypeProvider);
 }

 public static String urlTrackingSuffix(AppsCommonApplicationModule instance,
     Provider<String> appIdentityProvider, Provider<SubscriptionType> subscriptionTypeProvider) {
  // A null suffix becomes a NullPointerException here.
  return Preconditions.checkNotNullFromProvides(instance.urlTrackingSuffix(appIdentityProvider, subscriptionTypeProvider));
 }
}
