package com.brilatix.app.interceptors

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import okhttp3.Interceptor
import okhttp3.Response

/** Adds every header of UniversalHeadersProviderImpl to each request, replacing any of the same name. */
class HqoUniversalHeaderInterceptor(
    context: Context,
    sharedPreferences: SharedPreferences,
    userInfoDao: UserInfoDao,
    buildingsDao: BuildingDao
) : Interceptor {

    private val headersProvider = UniversalHeadersProviderImpl(context, sharedPreferences, userInfoDao, buildingsDao)

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val builder = request().newBuilder()
            headersProvider.getHeaders().forEach { (name, value) -> builder.header(name, value) }
            proceed(builder.build())
        }
    }
}
