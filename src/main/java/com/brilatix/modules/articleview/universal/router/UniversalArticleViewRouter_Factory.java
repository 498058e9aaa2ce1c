/*
 * Builds UniversalArticleViewRouter objects from a provider of UniversalArticleViewFragment: get
 * fetches the fragment and passes it to newInstance, which calls the router's constructor.
 * DaggerUniversalArticleViewComponent wraps the factory from create in DoubleCheck, which caches
 * the router it returns.
 */
package com.brilatix.modules.articleview.universal.router;

import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UniversalArticleViewRouter_Factory implements Factory<UniversalArticleViewRouter> {
  public final Provider<UniversalArticleViewFragment> fragmentProvider;

  public UniversalArticleViewRouter_Factory(
      Provider<UniversalArticleViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UniversalArticleViewRouter get() {
    // Without that DoubleCheck wrapper, each call would fetch the fragment again and build a
    // separate router.
    return newInstance(fragmentProvider.get());
  }

  public static UniversalArticleViewRouter_Factory create(
      Provider<UniversalArticleViewFragment> fragmentProvider) {
    return new UniversalArticleViewRouter_Factory(fragmentProvider);
  }

  public static UniversalArticleViewRouter newInstance(UniversalArticleViewFragment fragment) {
    return new UniversalArticleViewRouter(fragment);
  }
}
