/*
 * Supplies a ShareComponent from the AndroidApplication plus providers of the share title and
 * share text. get() resolves only the application. The two String providers are forwarded
 * unresolved to the module's shareComponent method, so the title and text are fetched whenever
 * that method, or what it builds, asks for them. The static shareComponent helper makes the module
 * call and turns a null result into a NullPointerException.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sybeno.tkl.service.api.ShareComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_ShareComponentFactory implements Factory<ShareComponent> {
  private final AndroidCommonMainModule module;

  private final Provider<AndroidApplication> androidApplicationProvider;

  /**
   * AndroidCommonMainModule_ShareTitleFactory in this package also yields a String; which provider
   * arrives here is decided by whoever calls the constructor or create.
   */
  private final Provider<String> shareTitleProvider;

  private final Provider<String> shareTextProvider;

  public AndroidCommonMainModule_ShareComponentFactory(AndroidCommonMainModule module,
      Provider<AndroidApplication> androidApplicationProvider,
      Provider<String> shareTitleProvider, Provider<String> shareTextProvider) {
    this.module = module;
    this.androidApplicationProvider = androidApplicationProvider;
    this.shareTitleProvider = shareTitleProvider;
    this.shareTextProvider = shareTextProvider;
  }

  @Override
  public ShareComponent get() {
    return shareComponent(module, androidApplicationProvider.get(), shareTitleProvider, shareTextProvider);
  }

  public static AndroidCommonMainModule_ShareComponentFactory create(AndroidCommonMainModule module,
      Provider<AndroidApplication> androidApplicationProvider,
      Provider<String> shareTitleProvider, Provider<String> shareTextProvider) {
    return new AndroidCommonMainModule_ShareComponentFactory(module, androidApplicationProvider, shareTitleProvider, shareTextProvider);
  }

  public static ShareComponent shareComponent(AndroidCommonMainModule instance,
      AndroidApplication androidApplication, Provider<String> shareTitleProvider,
      Provider<String> shareTextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.shareComponent(androidApplication, shareTitleProvider, shareTextProvider));
  }
}
