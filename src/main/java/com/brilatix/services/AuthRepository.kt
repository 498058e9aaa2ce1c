/*
 * Declares authentication calls: token lookup, login and logout, token refresh, registration,
 * email validation and building lookups for sign-up. Older and V2 variants sit side by side with
 * different result types; login streams Resource states while loginV2 returns its entity directly.
 */
package com.brilatix.services

import android.accounts.AuthenticatorException

import com.brilatix.core.data.repository.Resource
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

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

import kotlin.jvm.Throws

interface AuthRepository {

    @Throws(AuthenticatorException::class)
    suspend fun getAuthToken(): String

    suspend fun isAuthTokenExists(): Boolean

    suspend fun clearDatabases()

    suspend fun getBuildingsByEmail(email: String): List<SignupBuildingEntity>

    suspend fun getGuestBuilding(): List<SignupBuildingEntity>

    suspend fun login(email: String, password: String): Flow<Resource<AuthEntity>>

    suspend fun loginV2(email: String, password: String): LoginV2Entity

    suspend fun logout()

    /**
     * refreshToken, register and registerV2 return nullable results, so callers must handle null.
     */
    suspend fun refreshToken(token: String, refreshToken: String): RefreshedTokenEntity?
    suspend fun register(signUpEntity: SignUpEntity): SignUpAuthEntity?

    suspend fun registerV2(signUpEntity: SignUpEntity): SignUpV2Entity?

    /** Registers the account and keeps its session; emits the new user, whose confirmed flag picks the next screen. */
    suspend fun signUp(signUpEntity: SignUpEntity): Flow<SignUpAuthUserEntity?>

    /** As signUp, through the JWT register endpoint (access and refresh tokens). */
    suspend fun signUpJwt(signUpEntity: SignUpEntity): Flow<SignUpAuthUserEntity?>
    /**
     * Both validation calls return the raw Retrofit Response, leaving status codes and error
     * bodies to the caller.
     */
    suspend fun validateEmail(email: String): Response<SignUpResponseEntity>
    suspend fun validateEmailV2(email: String): Response<SignUpResponseEntityV2>
}
