/*
 * Hands an injected context, auth API service, shared preferences, token provider, nine DAOs, and
 * a qualified coroutine scope and dispatchers provider straight to BaseAuthRepositoryImpl, in the
 * order that constructor declares them. The only addition is that the scope and the dispatchers
 * provider are also exposed as public properties.
 */
package com.brilatix.app.data.auth.repositories

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.data.auth.services.AuthApiService
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.utils.tokenprovider.TokenProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class AuthRepositoryImpl @Inject constructor(
    context: Context,
    service: AuthApiService,
    sharedPreferences: SharedPreferences,
    tokenProvider: TokenProvider,
    buildingsDao: BuildingDao,
    paymentDao: PaymentDao,
    themeDao: ThemeDao,
    userInfoDao: UserInfoDao,
    paymentCardsDao: PaymentCardDao,
    utilityButtonsDao: UtilityButtonDao,
    homeContentDao: HomeContentDao,
    homePromotedContentDao: HomePromotedContentDao,
    companyDao: CompanyDao,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : BaseAuthRepositoryImpl(
    context,
    service,
    sharedPreferences,
    tokenProvider,
    buildingsDao,
    paymentDao,
    themeDao,
    userInfoDao,
    paymentCardsDao,
    utilityButtonsDao,
    homeContentDao,
    homePromotedContentDao,
    companyDao,
    defaultCoroutinesScope,
    defaultDispatchersProvider
) {
    /**
     * This is the same scope object the base class received, so cancelling it affects work started
     * through either reference.
     */
    val coroutineScope: CoroutineScope = defaultCoroutinesScope
    val dispatchersProvider: DispatchersProvider = defaultDispatchersProvider
}
