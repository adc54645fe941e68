/*
 * Supplies an ArticleFinder from the module's no-argument articleFinder method and holds no other
 * dependency. A null result fails with NullPointerException.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.ArticleFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_ArticleFinderFactory implements Factory<ArticleFinder> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_ArticleFinderFactory(AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public ArticleFinder get() {
    return articleFinder(module);
  }

  public static AppsCommonApplicationModule_ArticleFinderFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_ArticleFinderFactory(module);
  }

  public static ArticleFinder articleFinder(AppsCommonApplicationModule instance) {
    // No finder is kept here; each call goes to the module again.
    return Preconditions.checkNotNullFromProvides(instance.articleFinder());
  }
}
