/*
 * Exposes the MAC repository for injection by passing the context, API service and shared
 * preferences unchanged to BaseMACRepositoryImpl, adding no behaviour of its own.
 */
package com.brilatix.app.data.macmanager.repositories

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.macmanager.services.MACApiService
import javax.inject.Inject

class MACRepositoryImpl @Inject constructor(
    context: Context,
    service: MACApiService,
    sharedPreferences: SharedPreferences,
) : BaseMACRepositoryImpl(context, service, sharedPreferences)
