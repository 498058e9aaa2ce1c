/*
 * Declares the injectable concrete buildings repository. Dagger builds it from the API services,
 * DAOs, coroutine scope and dispatcher provider it is given. It passes every one of them unchanged
 * to BaseBuildingsPublicRepositoryImpl and adds no members of its own.
 */
package com.brilatix.app.data.buildings.repositories

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.buildings.services.BuildingsPublicApiService
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * The qualifiers select the default scope and dispatcher bindings, and the arguments must follow
 * the base constructor's parameter order.
 */
class BuildingsPublicRepositoryImpl @Inject constructor(
    buildingsService: BuildingsPublicApiService,
    userInfoDao: UserInfoDao,
    buildingsDao: BuildingDao,
    userInfoApiService: UserInfoApiService,
    @DefaultCoroutineScope
    defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider
    defaultDispatchersProvider: DispatchersProvider,
) : BaseBuildingsPublicRepositoryImpl(
    buildingsService,
    userInfoDao,
    buildingsDao,
    userInfoApiService,
    defaultCoroutinesScope,
    defaultDispatchersProvider
)
