package com.brilatix.app;

import android.content.SharedPreferences;

import com.brilatix.core.di.TrackEventListener;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets HqoApplication's injected fields: DaggerApplication's android injector first, then the
 * preferences and the track listener.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HqoApplication_MembersInjector implements MembersInjector<HqoApplication> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<TrackEventListener> trackEventListenerProvider;

  public HqoApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackEventListener> trackEventListenerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.trackEventListenerProvider = trackEventListenerProvider;
  }

  public static MembersInjector<HqoApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TrackEventListener> trackEventListenerProvider) {
    return new HqoApplication_MembersInjector(androidInjectorProvider, sharedPreferencesProvider, trackEventListenerProvider);
  }

  @Override
  public void injectMembers(HqoApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectTrackEventListener(instance, trackEventListenerProvider.get());
  }

  @InjectedFieldSignature("com.brilatix.app.HqoApplication.sharedPreferences")
  public static void injectSharedPreferences(HqoApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.brilatix.app.HqoApplication.trackEventListener")
  public static void injectTrackEventListener(HqoApplication instance,
      TrackEventListener trackEventListener) {
    instance.trackEventListener = trackEventListener;
  }
}
