/*
 * Makes the promoted-content repository injectable: the @Inject constructor takes preferences, the
 * API service and the promoted-content DAO and forwards them unchanged to
 * BasePromotedContentRepositoryImpl, adding no members.
 */
package com.brilatix.app.data.homecontent.repositories

import android.content.SharedPreferences

import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.homecontent.services.HomeScreenContentApiService

import javax.inject.Inject

class PromotedContentRepositoryImpl @Inject constructor(
    sharedPreferences: SharedPreferences,
    service: HomeScreenContentApiService,
    promotedContentDao: HomePromotedContentDao
) : BasePromotedContentRepositoryImpl(
    sharedPreferences,
    service,
    promotedContentDao
)
