/*
 * Supplies an AboutButtonsProvider to the injection graph by delegating to the module's
 * aboutButtonsProvider method and passing the two string providers through unresolved. Callers
 * build it with create, and then each get call runs the module method again and checks its result
 * for null.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.ui.parent.various.AboutButtonsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_AboutButtonsProviderFactory implements Factory<AboutButtonsProvider> {
  private final AndroidCommonMainModule module;

  private final Provider<String> privacyUrlProvider;

  private final Provider<String> websiteUrlProvider;

  public AndroidCommonMainModule_AboutButtonsProviderFactory(AndroidCommonMainModule module,
      Provider<String> privacyUrlProvider, Provider<String> websiteUrlProvider) {
    this.module = module;
    this.privacyUrlProvider = privacyUrlProvider;
    this.websiteUrlProvider = websiteUrlProvider;
  }

  @Override
  public AboutButtonsProvider get() {
    // Both URL providers are handed over as Providers, not values, so neither string is fetched
    // here; the module decides when, or whether, to read them.
    return aboutButtonsProvider(module, privacyUrlProvider, websiteUrlProvider);
  }

  public static AndroidCommonMainModule_AboutButtonsProviderFactory create(
      AndroidCommonMainModule module, Provider<String> privacyUrlProvider,
      Provider<String> websiteUrlProvider) {
    return new AndroidCommonMainModule_AboutButtonsProviderFactory(module, privacyUrlProvider, websiteUrlProvider);
  }

  public static AboutButtonsProvider aboutButtonsProvider(AndroidCommonMainModule instance,
      Provider<String> privacyUrlProvider, Provider<String> websiteUrlProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.aboutButtonsProvider(privacyUrlProvider, websiteUrlProvider));
  }
}
