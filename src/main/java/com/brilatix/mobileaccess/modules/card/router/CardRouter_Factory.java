/*
 * Creates a CardRouter around a CardFragment: get takes the fragment from the stored provider each
 * time and hands it to newInstance, which constructs a new router, so every get returns a distinct
 * CardRouter.
 */
package com.brilatix.mobileaccess.modules.card.router;

import com.brilatix.mobileaccess.modules.card.view.CardFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CardRouter_Factory implements Factory<CardRouter> {
  public final Provider<CardFragment> fragmentProvider;

  public CardRouter_Factory(Provider<CardFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CardRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static CardRouter_Factory create(Provider<CardFragment> fragmentProvider) {
    return new CardRouter_Factory(fragmentProvider);
  }

  // Can be called directly with an existing fragment, bypassing the provider.
  public static CardRouter newInstance(CardFragment fragment) {
    return new CardRouter(fragment);
  }
}
