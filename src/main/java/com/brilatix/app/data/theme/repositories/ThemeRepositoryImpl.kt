/*
 * Gives the base theme repository an injectable constructor, passing context, API service and DAO
 * through unchanged and adding no behaviour.
 */
package com.brilatix.app.data.theme.repositories

import android.content.Context
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.theme.services.ThemeApiService
import javax.inject.Inject

class ThemeRepositoryImpl @Inject constructor(
    context: Context,
    service: ThemeApiService,
    themesDb: ThemeDao,
) : BaseThemeRepositoryImpl(context, service, themesDb)
