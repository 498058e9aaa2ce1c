/*
 * Exposes an injectable user-info repository that passes every constructor argument to
 * BaseUserInfoRepositoryImpl and adds nothing of its own.
 */
package com.brilatix.app.data.userinfo.repositories

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.app.data.userinfo.services.UserInfoApiService

import javax.inject.Inject

/**
 * The internal constructor lets Dagger build it while keeping direct construction inside this
 * module.
 */
class UserInfoRepositoryImpl @Inject internal constructor(
        context: Context,
        service: UserInfoApiService,
        userInfoDao: UserInfoDao,
        sharedPreferences: SharedPreferences
) : BaseUserInfoRepositoryImpl(context, service, userInfoDao, sharedPreferences)
