/*
 * Adds an hqo-building-uuid header naming the user's selected building, reading the database
 * synchronously on the OkHttp thread through runBlocking.
 */
package com.brilatix.app.interceptors

import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.utils.extensions.runNotEmpty
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class HqoBuildingHeaderInterceptor(
    internal val userInfoDao: UserInfoDao,
    internal val buildingsDao: BuildingDao
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            val builder = request().newBuilder()
            runBlocking {
                // This falls back to the first stored building only when the selected UUID is
                // null; an empty selected UUID is kept as is rather than falling back.
                userInfoDao.getUserInfo()?.selectedBuildingUuid
                    ?: buildingsDao.getBuildings().firstOrNull()?.uuid.orEmpty()
            }.apply {
                runNotEmpty {
                    builder.addHeader("hqo-building-uuid", it)
                }
            }
            proceed(builder.build())
        }
    }
}
