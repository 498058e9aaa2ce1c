/*
 * Makes the home-screen repository injectable: the @Inject constructor takes a Context,
 * SharedPreferences, the content API service and two DAOs, and hands each unchanged, in the same
 * order, to BaseHomeScreenContentRepositoryImpl, which supplies all behavior.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomeScreenContentDao
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService

import javax.inject.Inject

class HomeScreenContentRepositoryImpl @Inject constructor(
    context: Context,
    sharedPreferences: SharedPreferences,
    service: HomeScreenContentApiService,
    homeScreenContentDao: HomeScreenContentDao,
    homeContentDao: HomeContentDao
) : BaseHomeScreenContentRepositoryImpl(
    context,
    sharedPreferences,
    service,
    homeScreenContentDao,
    homeContentDao
)
