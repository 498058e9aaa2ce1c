package com.brilatix.app.data.auth.repositories

import android.accounts.AuthenticatorException
import android.content.Context
import android.content.SharedPreferences
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.auth.entities.Auth
import com.brilatix.app.data.auth.entities.AuthRequest
import com.brilatix.app.data.auth.entities.ValidateEmail
import com.brilatix.app.data.auth.services.AuthApiService
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.homecontent.database.dao.HomeContentDao
import com.brilatix.app.data.homecontent.database.dao.HomePromotedContentDao
import com.brilatix.app.data.jwt.entities.RefreshTokenRequest
import com.brilatix.app.data.payments.database.dao.PaymentCardDao
import com.brilatix.app.data.payments.database.dao.PaymentDao
import com.brilatix.app.data.theme.database.dao.ThemeDao
import com.brilatix.app.data.traits.database.dao.UtilityButtonDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.auth.AuthEntity
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.jwt.LoginV2Entity
import com.brilatix.entities.jwt.RefreshedTokenEntity
import com.brilatix.entities.jwt.SignUpV2Entity
import com.brilatix.entities.signup.SignUpAuthEntity
import com.brilatix.entities.signup.SignUpAuthUserEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.SignUpResponseEntity
import com.brilatix.entities.signup.v2.SignUpResponseEntityV2
import com.brilatix.services.AuthRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

/**
 * Acts both as the CoNetworkBoundResource for AuthRequest queries yielding Auth and as the
 * AuthRepository that callers use.
 */
abstract class BaseAuthRepositoryImpl(
    private val context: Context,
    private val service: AuthApiService,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    private val buildingsDao: BuildingDao,
    private val paymentDao: PaymentDao,
    private val themeDao: ThemeDao,
    private val userInfoDao: UserInfoDao,
    private val paymentCardsDao: PaymentCardDao,
    private val utilityButtonsDao: UtilityButtonDao,
    private val homeContentDao: HomeContentDao,
    private val homePromotedContentDao: HomePromotedContentDao,
    private val companyDao: CompanyDao,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CoNetworkBoundResource<AuthRequest, Auth>(), AuthRepository {
    /**
     * A new binder object is built on every read of this property. Its getResource makes a single
     * service.login call for the given request and emits the result through emitFlow.
     */
    override val remoteResourceBinder: CoRemoteResourceBinder<AuthRequest, Auth>?
        get() = object : CoRemoteResourceBinder<AuthRequest, Auth> {
            override suspend fun getResource(query: AuthRequest): Flow<Auth> =
                emitFlow { service.login(query) }
        }

    /**
     * The DAOs are cleared one after another in this order. Because each call is awaited, an
     * exception from one leaves all later DAOs uncleared. buildingsDao needs two calls, one for
     * public buildings and one for secondary contents.
     */
    override suspend fun clearDatabases() {
        paymentDao.clearPaymentsDatabase()
        userInfoDao.clearUserInfoDatabase()
        themeDao.clearThemeDatabase()
        paymentCardsDao.clearPaymentCardsDatabase()
        utilityButtonsDao.clearUtilityButtonsDatabase()
        homePromotedContentDao.clearDatabase()
        companyDao.clearCompanies()
        buildingsDao.clearPublicBuildings()
        buildingsDao.clearSecondaryContents()
        homeContentDao.clearDatabase()
    }

    // With a valid refresh token its expiry decides; otherwise any non-empty token is accepted
    @Throws(AuthenticatorException::class)
    override suspend fun getAuthToken(): String {
        val token = tokenProvider.token
        val refreshToken = tokenProvider.refreshToken
        val refreshTokenExpiresIn = tokenProvider.refreshTokenExpiresIn

        // The expiry path is taken only when both tokens are non-blank and refreshTokenExpiresIn
        // is above -1. Example: with an expiry of 5,000 and a current time of 4,000, the token is
        // returned. With a current time of 6,000 the method throws, even though the access token
        // is present.
        if (refreshToken.isNotBlank() && token.isNotBlank() && refreshTokenExpiresIn > -1) {
            val currentTime = System.currentTimeMillis()
            if (tokenProvider.refreshTokenExpiresIn > currentTime) {
                return token
            } else {
                throw AuthenticatorException("No auth token exists")
            }
        } else {
            // This fallback applies when there is no refresh token or no usable expiry. Only
            // emptiness is checked here, so the access token alone decides.
            if (token.isNotEmpty()) {
                return token
            } else {
                throw AuthenticatorException("No auth token exists")
            }
        }
    }

    override suspend fun getBuildingsByEmail(email: String): List<SignupBuildingEntity> =
        fetchBuildingsByEmail(email)

    override suspend fun getGuestBuilding(): List<SignupBuildingEntity> =
        fetchGuestBuildings()

    /**
     * Makes the same decision as getAuthToken, but returns false where getAuthToken would throw,
     * so callers need not catch AuthenticatorException.
     */
    override suspend fun isAuthTokenExists(): Boolean {
        val token = tokenProvider.token
        val refreshToken = tokenProvider.refreshToken
        val refreshTokenExpiresIn = tokenProvider.refreshTokenExpiresIn

        return if (refreshToken.isNotBlank() && token.isNotBlank() && refreshTokenExpiresIn > -1) {
            val currentTime = System.currentTimeMillis()
            tokenProvider.refreshTokenExpiresIn > currentTime
        } else
            token.isNotEmpty()
    }

    override suspend fun login(email: String, password: String): Flow<Resource<AuthEntity>> =
        loginFlow(email, password)

    override suspend fun loginV2(email: String, password: String): LoginV2Entity =
        performLoginV2(email, password)

    override suspend fun logout() {
        performLogout()
    }

    override suspend fun refreshToken(token: String, refreshToken: String): RefreshedTokenEntity =
        performRefreshToken(token, refreshToken)

    override suspend fun register(signUpEntity: SignUpEntity): SignUpAuthEntity =
        performRegister(signUpEntity)

    override suspend fun registerV2(signUpEntity: SignUpEntity): SignUpV2Entity =
        performRegisterV2(signUpEntity)

    /**
     * The v1 register result only updates the access token; no expiry or refresh token is written.
     * The emitted value is the user, which may be null, after its id is saved.
     */
    override suspend fun signUp(signUpEntity: SignUpEntity): Flow<SignUpAuthUserEntity?> = emitFlow {
        performRegister(signUpEntity).also { auth -> auth.token?.let { tokenProvider.token = it } }.user.also(::keepSignedUpUser)
    }

    /**
     * performRegisterV2 has already stored the token, the refresh token and both expiries, so only
     * the user id remains to be kept here.
     */
    override suspend fun signUpJwt(signUpEntity: SignUpEntity): Flow<SignUpAuthUserEntity?> = emitFlow {
        performRegisterV2(signUpEntity).user.also(::keepSignedUpUser)
    }

    override suspend fun validateEmail(email: String): Response<SignUpResponseEntity> =
        performValidateEmail(email)

    override suspend fun validateEmailV2(email: String): Response<SignUpResponseEntityV2> =
        performValidateEmailV2(email)

    /**
     * Maps each building returned by the service to SignupBuildingEntity; an empty list maps to an
     * empty list.
     */
    private suspend fun fetchBuildingsByEmail(email: String) =
        service.getBuildingsByEmail(email).map {
            it.toDomainEntity()
        }

    private suspend fun fetchGuestBuildings() =
        service.getGuestBuildings().map {
            it.toDomainEntity()
        }

    /**
     * Maps each Resource emitted by fetchResource to a domain Resource. Side effects happen only
     * for SUCCESS items, so LOADING and ERROR items never touch the stored session.
     */
    private suspend fun loginFlow(email: String, password: String) =
        fetchResource(
            AuthRequest(
                email = email,
                password = password
            )
        )
            .map { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        val data = response.data
                        val id = data?.user?.id

                        // The token is saved even when the response has no user id. The
                        // preferences below are written only when an id is present.
                        data?.token?.let {
                            tokenProvider.token = it
                        }

                        id?.toLong()?.let { userId ->
                            sharedPreferences.edit().apply {
                                putLong(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.user_id), userId)
                                // Every successful login writes a fresh random anonymous id,
                                // replacing any earlier one.
                                putString(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.anonymous_id), UUID.randomUUID().toString())
                                putBoolean("is_user_authorized_via_sso", false)
                            }.apply()
                        }

                        Resource.success(data?.toDomainEntity())
                    }
                    Status.ERROR -> Resource.error(response.error, response.data?.toDomainEntity())
                    Status.LOADING -> Resource.loading(response.data?.toDomainEntity())
                }
            }

    /**
     * Unlike loginFlow, this is a plain suspend call. Service exceptions propagate to the caller,
     * and nothing is stored unless the call returns.
     */
    private suspend fun performLoginV2(email: String, password: String): LoginV2Entity =
        service.loginV2(
            AuthRequest(
                email = email,
                password = password
            )
        ).toDomainEntity().apply {
            // One timestamp is taken before any field is written, so both expiries share the same
            // base. expiresIn is multiplied by 1000: with a currentTime of 1,000,000 and an
            // expiresIn of 3,600, tokenExpiresIn becomes 4,600,000.
            val currentTime = System.currentTimeMillis()
            token?.let {
                tokenProvider.token = it
            }
            expiresIn?.let {
                tokenProvider.tokenExpiresIn = currentTime + (it * 1000)
            }

            // Each field is written only when present. A response without a refresh token leaves
            // the previous refresh token and its expiry in TokenProvider.
            refreshToken?.token?.let {
                tokenProvider.refreshToken = it
            }

            refreshToken?.expiresIn?.let {
                tokenProvider.refreshTokenExpiresIn = currentTime + (it * 1000)
            }

            user?.id?.toLong()?.let { userId ->
                sharedPreferences.edit().apply {
                    putLong(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.user_id), userId)
                    putString(
                        `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.anonymous_id),
                        UUID.randomUUID().toString()
                    )
                    putBoolean("is_user_authorized_via_sso", false)
                }.apply()
            }
        }

    /**
     * The local wipe runs in also, so it happens only after service.logout returns. If that call
     * throws, databases and preferences are left as they were. The Authorization header carries
     * the raw token without the bearer prefix that performRefreshToken adds.
     */
    private suspend fun performLogout() =
        service.logout(mapOf("Authorization" to tokenProvider.token)).also {
            clearDatabases()
            // The key set is read before the editor opens. Inside the editor block, forEach
            // resolves to that outer set, because the Editor is not iterable. All removals are
            // queued on one editor and committed by a single apply.
            sharedPreferences.all.keys.apply {
                sharedPreferences.edit().apply {
                    // Only these named keys and the web storage keys are removed. The user id
                    // stored at login is not among them, and TokenProvider is not touched here.
                    remove("AUTH_TOKEN")
                    remove("is_user_authorized_via_sso")
                    remove(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.anonymous_id))
                    remove("verifiedCode")

                    // Drop every stored web storage entry
                    forEach { key ->
                        if(key.contains("webStorage_")) {
                            remove(key)
                        }
                    }
                }.apply()
            }
        }

    private suspend fun performRefreshToken(token: String, refreshToken: String) =
        service.refreshToken(
            headers = if (token.isNotBlank()) {
                // A blank token sends the request with no Authorization header at all, so only the
                // refresh token in the body is sent.
                mapOf("Authorization" to "bearer $token")
            } else {
                mapOf()
            },
            refreshTokenRequest = RefreshTokenRequest(refreshToken = refreshToken)
        ).toDomainEntity().apply {
            val currentTime = System.currentTimeMillis()

            // The this qualifier is needed because the parameters token and refreshToken shadow
            // the response's fields inside apply. Without it, the strings passed in would be
            // written back instead of the refreshed values.
            this.token?.let {
                tokenProvider.token = it
            }
            expiresIn?.let {
                tokenProvider.tokenExpiresIn = currentTime + (it * 1000)
            }

            this.refreshToken?.token?.let {
                tokenProvider.refreshToken = it
            }

            this.refreshToken?.expiresIn?.let {
                tokenProvider.refreshTokenExpiresIn = currentTime + (it * 1000)
            }
        }

    // A password sign-up: the new user's id is kept, and the session is not an SSO one.
    private fun keepSignedUpUser(user: SignUpAuthUserEntity?) {
        // Unlike the login paths, no anonymous id is generated here. A null user or a null id
        // leaves preferences untouched.
        user?.id?.let { userId ->
            sharedPreferences.edit()
                .putLong(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.user_id), userId)
                .putBoolean("is_user_authorized_via_sso", false)
                .apply()
        }
    }

    /**
     * Maps the response straight through with no session side effects; signUp stores the token
     * itself.
     */
    private suspend fun performRegister(signUpEntity: SignUpEntity) =
        service.register(signUpEntity.toDataEntity()).toDomainEntity()

    /**
     * Does the same token bookkeeping as performLoginV2 but does not write the user id; signUpJwt
     * does that through keepSignedUpUser.
     */
    private suspend fun performRegisterV2(signUpEntity: SignUpEntity): SignUpV2Entity =
        service.registerV2(signUpEntity.toDataEntity()).toDomainEntity().apply {
            val currentTime = System.currentTimeMillis()

            token?.let {
                tokenProvider.token = it
            }
            expiresIn?.let {
                tokenProvider.tokenExpiresIn = currentTime + (it * 1000)
            }

            refreshToken?.token?.let {
                tokenProvider.refreshToken = it
            }

            refreshToken?.expiresIn?.let {
                tokenProvider.refreshTokenExpiresIn = currentTime + (it * 1000)
            }
        }

    private suspend fun performValidateEmail(email: String): Response<SignUpResponseEntity> {
        val validateEmailResponse = service.validateEmail(ValidateEmail(email))
        // Rebuilds the Retrofit response around the domain body while passing raw(), so the status
        // code and headers survive. A successful response with no body yields a null body. On
        // failure, the error body is passed through unmapped.
        if (validateEmailResponse.isSuccessful) {
            return Response.success(
                validateEmailResponse.body()?.toDomainEntity(),
                validateEmailResponse.raw()
            )
        } else {
            return Response.error(
                validateEmailResponse.errorBody(),
                validateEmailResponse.raw()
            )
        }
    }

    /**
     * Applies the same rewrapping as performValidateEmail to the V2 endpoint and its V2 response
     * type.
     */
    private suspend fun performValidateEmailV2(email: String): Response<SignUpResponseEntityV2> {
        val validateEmailResponse = service.validateEmailV2(ValidateEmail(email))
        if (validateEmailResponse.isSuccessful) {
            return Response.success(
                validateEmailResponse.body()?.toDomainEntity(),
                validateEmailResponse.raw()
            )
        } else {
            return Response.error(
                validateEmailResponse.errorBody(),
                validateEmailResponse.raw()
            )
        }
    }
}
