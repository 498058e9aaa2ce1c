/*
 * Supplies SsoWebViewPresenter instances to Dagger from five providers that match the presenter's
 * constructor. create and the constructor only store the providers. Each call to get() resolves
 * all five in order and hands them to newInstance, which calls the presenter constructor. Scope
 * metadata is empty, so the binding is unscoped and no presenter is reused between get() calls.
 */
package com.brilatix.modules.webview.sso.google.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the same two qualifier names as the payment presenter factory.
 */
@ScopeMetadata
@QualifierMetadata({
        "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
        "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SsoWebViewPresenter_Factory implements Factory<SsoWebViewPresenter> {
    // The fields hold providers, not values, so each get() pulls fresh objects unless the bound
    // provider itself reuses them.
    public final Provider<Context> contextProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<TrackRepository> trackRepositoryProvider;

    public final Provider<CoroutineScope> coroutineScopeProvider;

    public final Provider<DispatchersProvider> dispatchersProvider;

    // Saves the providers without calling any of them, so constructing the factory cannot fail on
    // an unavailable dependency.
    public SsoWebViewPresenter_Factory(Provider<Context> contextProvider,
                                       Provider<SharedPreferences> sharedPreferencesProvider,
                                       Provider<TrackRepository> trackRepositoryProvider,
                                       Provider<CoroutineScope> coroutineScopeProvider,
                                       Provider<DispatchersProvider> dispatchersProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.trackRepositoryProvider = trackRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SsoWebViewPresenter get() {
        // Resolves context, shared preferences, track repository, coroutine scope and dispatchers
        // in that order. If one provider throws, the remaining providers are not called and no
        // presenter is made.
        return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
    }

    public static SsoWebViewPresenter_Factory create(Provider<Context> contextProvider,
                                                     Provider<SharedPreferences> sharedPreferencesProvider,
                                                     Provider<TrackRepository> trackRepositoryProvider,
                                                     Provider<CoroutineScope> coroutineScopeProvider,
                                                     Provider<DispatchersProvider> dispatchersProvider) {
        return new SsoWebViewPresenter_Factory(contextProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
    }

    // Constructs the presenter directly from values. The arguments must follow constructor order,
    // for example shared preferences second and the dispatchers provider fifth.
    public static SsoWebViewPresenter newInstance(Context context,
                                                  SharedPreferences sharedPreferences,
                                                  TrackRepository trackRepository,
                                                  CoroutineScope coroutineScope,
                                                  DispatchersProvider dispatchersProvider) {
        return new SsoWebViewPresenter(context, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
    }
}
