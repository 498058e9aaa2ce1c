/*
 * Builds SettingsPresenter objects for the dependency graph from thirteen providers, one per
 * constructor argument. A component wires the factory through create, which only stores the
 * providers. Each later get call asks every provider for a value and passes the values, in
 * constructor order, to newInstance, which calls the presenter constructor. newInstance can also
 * be called directly with ready values, skipping the providers. Nothing is cached here, so each
 * get returns a new presenter unless the providers themselves hand back shared instances.
 */
package com.brilatix.modules.settings.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.macmanager.data.MACInterface;
import com.brilatix.modules.settings.contract.SettingsContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;
import com.dallanex.kastlecontroller.DallanexInterface;
import com.zalmelia.swiftconnectcontroller.SCInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata records two qualifier annotations from the coroutines package. The
 * component must supply bindings that carry those qualifiers, not plain unqualified bindings of
 * the same types, for the arguments they mark.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
        "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
        "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {

    // Providers are held instead of values, so no dependency is resolved until get runs. Every
    // provider field is final and is set exactly once, by the constructor.
    public final Provider<Context> context;

    public final Provider<SettingsContract.Router> router;

    public final Provider<AuthRepository> authRepository;

    public final Provider<UserInfoRepository> userInfoRepository;

    public final Provider<SharedPreferences> sharedPreferences;

    public final Provider<LocalizedStringsProvider> localizedStringsProvider;

    public final Provider<MACInterface> macInterface;

    public final Provider<TokenProvider> tokenProvider;

    public final Provider<DallanexInterface> dallanexInterface;

    public final Provider<SCInterface> scInterface;

    public final Provider<TrackRepository> trackRepository;

    public final Provider<CoroutineScope> coroutineScope;

    public final Provider<DispatchersProvider> dispatchersProvider;

    // Stores each provider as given, without a null check. A null provider therefore does not fail
    // here; it fails later, with a NullPointerException, when get calls it.
    public SettingsPresenter_Factory(Provider<Context> context,
                                     Provider<SettingsContract.Router> router,
                                     Provider<AuthRepository> authRepository,
                                     Provider<UserInfoRepository> userInfoRepository,
                                     Provider<SharedPreferences> sharedPreferences,
                                     Provider<LocalizedStringsProvider> localizedStringsProvider,
                                     Provider<MACInterface> macInterface,
                                     Provider<TokenProvider> tokenProvider,
                                     Provider<DallanexInterface> dallanexInterface,
                                     Provider<SCInterface> scInterface,
                                     Provider<TrackRepository> trackRepository,
                                     Provider<CoroutineScope> coroutineScope,
                                     Provider<DispatchersProvider> dispatchersProvider) {
        this.context = context;
        this.router = router;
        this.authRepository = authRepository;
        this.userInfoRepository = userInfoRepository;
        this.sharedPreferences = sharedPreferences;
        this.localizedStringsProvider = localizedStringsProvider;
        this.macInterface = macInterface;
        this.tokenProvider = tokenProvider;
        this.dallanexInterface = dallanexInterface;
        this.scInterface = scInterface;
        this.trackRepository = trackRepository;
        this.coroutineScope = coroutineScope;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SettingsPresenter get() {
        // Calls each provider's get exactly once, left to right in argument order, so any work
        // done while creating a dependency happens in that order. If one provider throws, the
        // later ones are not called and no presenter is built.
        return newInstance(context.get(), router.get(), authRepository.get(), userInfoRepository.get(), sharedPreferences.get(), localizedStringsProvider.get(), macInterface.get(), tokenProvider.get(), dallanexInterface.get(), scInterface.get(), trackRepository.get(), coroutineScope.get(), dispatchersProvider.get());
    }

    // This is the static entry point a component uses to wire the factory. It returns a new
    // factory on every call and resolves none of the providers, so no dependency is created at
    // wiring time.
    public static SettingsPresenter_Factory create(Provider<Context> context,
                                                   Provider<SettingsContract.Router> router,
                                                   Provider<AuthRepository> authRepository,
                                                   Provider<UserInfoRepository> userInfoRepository,
                                                   Provider<SharedPreferences> sharedPreferences,
                                                   Provider<LocalizedStringsProvider> localizedStringsProvider,
                                                   Provider<MACInterface> macInterface,
                                                   Provider<TokenProvider> tokenProvider,
                                                   Provider<DallanexInterface> dallanexInterface,
                                                   Provider<SCInterface> scInterface,
                                                   Provider<TrackRepository> trackRepository,
                                                   Provider<CoroutineScope> coroutineScope,
                                                   Provider<DispatchersProvider> dispatchersProvider) {
        return new SettingsPresenter_Factory(context, router, authRepository, userInfoRepository, sharedPreferences, localizedStringsProvider, macInterface, tokenProvider, dallanexInterface, scInterface, trackRepository, coroutineScope, dispatchersProvider);
    }

    // Builds the presenter from values that are already resolved, so a caller holding them needs
    // no providers. Each argument is passed through unchanged, in the same order the presenter
    // constructor declares them.
    public static SettingsPresenter newInstance(Context context,
                                                SettingsContract.Router router,
                                                AuthRepository authRepository,
                                                UserInfoRepository userInfoRepository,
                                                SharedPreferences sharedPreferences,
                                                LocalizedStringsProvider localizedStringsProvider,
                                                MACInterface macInterface,
                                                TokenProvider tokenProvider,
                                                DallanexInterface dallanexInterface,
                                                SCInterface scInterface,
                                                TrackRepository trackRepository,
                                                CoroutineScope coroutineScope,
                                                DispatchersProvider dispatchersProvider
    ) {
        // Because this runs the constructor directly, every call yields a distinct presenter. Any
        // sharing of the context, preferences, repositories or coroutine scope comes only from the
        // instances the caller passes in.
        return new SettingsPresenter(context, router, authRepository, userInfoRepository, sharedPreferences, localizedStringsProvider, macInterface, tokenProvider, dallanexInterface, scInterface, trackRepository, coroutineScope, dispatchersProvider);
    }
}
