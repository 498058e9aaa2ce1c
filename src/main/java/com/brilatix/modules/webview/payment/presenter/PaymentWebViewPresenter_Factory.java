/*
 * Supplies PaymentWebViewPresenter instances to Dagger from eight providers, one for each
 * constructor argument. create and the constructor only store the providers; nothing is resolved
 * until get(). get() pulls a value from every provider in constructor order and passes them to
 * newInstance, the one place that calls the presenter constructor. Scope metadata is empty, so the
 * binding is unscoped: every get() returns a new presenter and none is cached. newInstance also
 * lets a caller that already holds the values build a presenter without providers.
 */
package com.brilatix.modules.webview.payment.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.PaymentsRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifiers on the presenter's injected parameters, which Dagger reads when it
 * wires this factory.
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
public final class PaymentWebViewPresenter_Factory implements Factory<PaymentWebViewPresenter> {
    // The fields hold providers, not values, so an unscoped provider may hand each get() call a
    // different object.
    public final Provider<Context> contextProvider;

    public final Provider<PaymentsRepository> paymentsRepositoryProvider;

    public final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

    // Provider of the TokenProvider dependency; its value is passed fourth, between the buildings
    // repository and shared preferences.
    public final Provider<TokenProvider> tokenProvider;

    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<TrackRepository> trackRepositoryProvider;

    public final Provider<CoroutineScope> coroutineScopeProvider;

    public final Provider<DispatchersProvider> dispatchersProvider;

    // Stores each provider without calling it, so building the factory never creates a dependency
    // and cannot fail on an unavailable one.
    public PaymentWebViewPresenter_Factory(Provider<Context> contextProvider,
                                           Provider<PaymentsRepository> paymentsRepositoryProvider,
                                           Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
                                           Provider<TokenProvider> tokenProvider,
                                           Provider<SharedPreferences> sharedPreferencesProvider,
                                           Provider<TrackRepository> trackRepositoryProvider,
                                           Provider<CoroutineScope> coroutineScopeProvider,
                                           Provider<DispatchersProvider> dispatchersProvider) {
        this.contextProvider = contextProvider;
        this.paymentsRepositoryProvider = paymentsRepositoryProvider;
        this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.trackRepositoryProvider = trackRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public PaymentWebViewPresenter get() {
        // Calls the providers left to right in constructor order, and each call creates a new
        // presenter. If any provider throws, the constructor never runs and no presenter is made.
        return newInstance(contextProvider.get(), paymentsRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(), trackRepositoryProvider.get(), coroutineScopeProvider.get(), dispatchersProvider.get());
    }

    // Static equivalent of the constructor; the providers are stored, not resolved.
    public static PaymentWebViewPresenter_Factory create(Provider<Context> contextProvider,
                                                         Provider<PaymentsRepository> paymentsRepositoryProvider,
                                                         Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
                                                         Provider<TokenProvider> tokenProvider,
                                                         Provider<SharedPreferences> sharedPreferencesProvider,
                                                         Provider<TrackRepository> trackRepositoryProvider,
                                                         Provider<CoroutineScope> coroutineScopeProvider,
                                                         Provider<DispatchersProvider> dispatchersProvider) {
        return new PaymentWebViewPresenter_Factory(contextProvider, paymentsRepositoryProvider, buildingsPublicRepositoryProvider, tokenProvider, sharedPreferencesProvider, trackRepositoryProvider, coroutineScopeProvider, dispatchersProvider);
    }

    // Builds the presenter from ready values with no providers involved. The argument order must
    // match the presenter constructor, for example the coroutine scope seventh and the dispatchers
    // provider last.
    public static PaymentWebViewPresenter newInstance(Context context,
                                                      PaymentsRepository paymentsRepository,
                                                      BuildingsPublicRepository buildingsPublicRepository,
                                                      TokenProvider tokenProvider,
                                                      SharedPreferences sharedPreferences,
                                                      TrackRepository trackRepository,
                                                      CoroutineScope coroutineScope,
                                                      DispatchersProvider dispatchersProvider) {
        return new PaymentWebViewPresenter(context, paymentsRepository, buildingsPublicRepository, tokenProvider, sharedPreferences, trackRepository, coroutineScope, dispatchersProvider);
    }
}
