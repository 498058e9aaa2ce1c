/*
 * Supplies, by constructor injection, the tracking API service, shared preferences, a context, the
 * user-info and building DAOs and API services, a token provider, and a default coroutine scope
 * and dispatchers provider to BaseTrackRepositoryImpl. Each argument is passed through unchanged
 * and in the same order. The class declares no members of its own, so all of its behaviour comes
 * from the base class.
 */
package com.brilatix.app.data.track.repositories

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.track.services.TrackApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.utils.tokenprovider.TokenProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * The DefaultCoroutineScope and DefaultDispatchersProvider qualifiers choose which scope and
 * dispatchers bindings the injector supplies, so changing those annotations changes what the base
 * class receives.
 */
class TrackRepositoryImpl @Inject constructor(
    service: TrackApiService,
    sharedPreferences: SharedPreferences,
    context: Context,
    userInfoDao: UserInfoDao,
    buildingsDao: BuildingDao,
    userInfoService: UserInfoApiService,
    buildingsService: BuildingsPublicApiService,
    tokenProvider: TokenProvider,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : BaseTrackRepositoryImpl(
    service,
    sharedPreferences,
    context,
    userInfoDao,
    buildingsDao,
    userInfoService,
    buildingsService,
    tokenProvider,
    defaultCoroutinesScope,
    defaultDispatchersProvider
)
