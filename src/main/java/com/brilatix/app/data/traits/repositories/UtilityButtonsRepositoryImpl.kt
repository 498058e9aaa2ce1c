package com.brilatix.app.data.traits.repositories

import android.content.SharedPreferences
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.traits.services.UtilityButtonsApiService
import javax.inject.Inject

/** All behaviour comes from BaseUtilityButtonsRepositoryImpl; this type exists to be built by injection. */
class UtilityButtonsRepositoryImpl @Inject constructor(
    sharedPreferences: SharedPreferences,
    service: UtilityButtonsApiService,
    utilityButtonDao: UtilityButtonDao
) : BaseUtilityButtonsRepositoryImpl(sharedPreferences, service, utilityButtonDao)
