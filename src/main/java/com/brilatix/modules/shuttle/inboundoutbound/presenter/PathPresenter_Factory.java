/*
 * Produces PathPresenter objects from six providers, one for each constructor argument: the
 * screen's router, the shuttle and tracking repositories, localized strings, a coroutine scope and
 * a dispatcher source. create only stores the providers. get resolves each of them in argument
 * order and hands the values to newInstance, which runs the presenter constructor. No result is
 * cached, so every get yields a new presenter unless the providers return shared objects.
 */
package com.brilatix.modules.shuttle.inboundoutbound.presenter;

import com.brilatix.core.data.repository.coroutines.DispatchersProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract;
import com.brilatix.services.ShuttleRepository;
import com.brilatix.services.TrackRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two qualifier annotations from the coroutines package are recorded. The component must satisfy
 * the arguments they mark with bindings carrying those qualifiers, not with unqualified bindings
 * of the same types.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
        "com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope",
        "com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider"
})
public final class PathPresenter_Factory implements Factory<PathPresenter> {
    // Providers, not resolved values, are stored so that nothing is created until get runs. Each
    // field is final and assigned once, by the constructor.
    public final Provider<PathContract.Router> router;

    public final Provider<ShuttleRepository> shuttleRepository;

    public final Provider<LocalizedStringsProvider> localizedStringsProvider;

    public final Provider<TrackRepository> trackRepository;

    public final Provider<CoroutineScope> coroutineScope;

    public final Provider<DispatchersProvider> dispatchersProvider;

    // No null checks are done here. A null provider only surfaces later, as a NullPointerException
    // when get calls it.
    public PathPresenter_Factory(Provider<PathContract.Router> router,
                                 Provider<ShuttleRepository> shuttleRepository,
                                 Provider<LocalizedStringsProvider> localizedStringsProvider,
                                 Provider<TrackRepository> trackRepository,
                                 Provider<CoroutineScope> coroutineScope,
                                 Provider<DispatchersProvider> dispatchersProvider) {
        this.router = router;
        this.shuttleRepository = shuttleRepository;
        this.localizedStringsProvider = localizedStringsProvider;
        this.trackRepository = trackRepository;
        this.coroutineScope = coroutineScope;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public PathPresenter get() {
        // Resolves the six providers once each, left to right. If one throws, the remaining
        // providers are not called and no presenter is made.
        return newInstance(router.get(), shuttleRepository.get(), localizedStringsProvider.get(), trackRepository.get(), coroutineScope.get(), dispatchersProvider.get());
    }

    // Returns a new factory on every call without resolving any provider, so wiring the graph does
    // not create the router, repositories or scope.
    public static PathPresenter_Factory create(Provider<PathContract.Router> router,
                                               Provider<ShuttleRepository> shuttleRepository,
                                               Provider<LocalizedStringsProvider> localizedStringsProvider,
                                               Provider<TrackRepository> trackRepository,
                                               Provider<CoroutineScope> coroutineScope,
                                               Provider<DispatchersProvider> dispatchersProvider) {
        return new PathPresenter_Factory(router, shuttleRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
    }

    // Takes already resolved values and passes them through unchanged, in constructor order, so a
    // caller holding the dependencies needs no providers.
    public static PathPresenter newInstance(PathContract.Router router,
                                            ShuttleRepository shuttleRepository,
                                            LocalizedStringsProvider localizedStringsProvider,
                                            TrackRepository trackRepository,
                                            CoroutineScope coroutineScope,
                                            DispatchersProvider dispatchersProvider
    ) {
        return new PathPresenter(router, shuttleRepository, localizedStringsProvider, trackRepository, coroutineScope, dispatchersProvider);
    }
}
