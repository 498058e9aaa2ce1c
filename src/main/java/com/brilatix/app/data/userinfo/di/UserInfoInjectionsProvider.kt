package com.brilatix.app.data.userinfo.di

import com.brilatix.services.UserInfoRepository

/**
 * AppComponent extends this, so a feature holding only this type can get the userinfo binding from the
 * application graph.
 */
interface UserInfoInjectionsProvider {
    fun userInfoRepository(): UserInfoRepository
}
