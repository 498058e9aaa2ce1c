package com.ixtarex.stidcontroller;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.di.LocalLoggerListener;
import com.ixtarex.stidcontroller.services.StidRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class StidController_Factory implements Factory<StidController> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<StidRepository> repositoryProvider;

  public final Provider<LocalLoggerListener> listenerProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public StidController_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StidRepository> repositoryProvider, Provider<LocalLoggerListener> listenerProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.listenerProvider = listenerProvider;
    this.scopeProvider = scopeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StidController get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), repositoryProvider.get(), listenerProvider.get(), scopeProvider.get(), dispatchersProvider.get());
  }

  public static StidController_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StidRepository> repositoryProvider, Provider<LocalLoggerListener> listenerProvider,
      Provider<CoroutineScope> scopeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new StidController_Factory(contextProvider, sharedPreferencesProvider, repositoryProvider, listenerProvider, scopeProvider, dispatchersProvider);
  }

  public static StidController newInstance(Context context, SharedPreferences sharedPreferences,
      StidRepository repository, LocalLoggerListener listener, CoroutineScope scope,
      DispatchersProvider dispatchersProvider) {
    return new StidController(context, sharedPreferences, repository, listener, scope, dispatchersProvider);
  }
}
