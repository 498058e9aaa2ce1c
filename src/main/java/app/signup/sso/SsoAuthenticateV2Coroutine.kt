/*
 * Runs version-two SSO authentication through the presenter's repository and delivers the result
 * through a continuation supplied by the caller. When the returned entity carries a token, this
 * only sets the preferences flag that marks the user as SSO-authorized, and the token itself is
 * not stored here. Failures are logged and passed on wrapped in SsoAuthenticationException.
 */
package app.signup.sso

import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

// Authenticates via SSO V2 and resumes resultCallback with the entity, or with an SsoAuthenticationException on failure.
suspend fun SsoAuthenticateV2Coroutine(presenter: SelectBuildingPresenter, username: String, password: String,
    createUserInfo: SsoCreateUserInfoEntity, resultCallback: Continuation<SsoAuthenticateV2Entity>) {
  try {
      val authenticationEntity = presenter.ssoRepository.authenticateV2(username, password, createUserInfo)
      // The flag is set only when a token is present, and the entity is resumed either way.
      authenticationEntity.token?.let {
          presenter.sharedPreferences.edit().putBoolean(
              "is_user_authorized_via_sso", true
          ).apply()
      }
      resultCallback.resume(authenticationEntity)
  } catch (throwable: Throwable) {
      Timber.e(throwable, "Unable to authenticate with SSO V2")
      resultCallback.resumeWithException(BaseSsoRepositoryImpl.SsoAuthenticationException("Unable to authenticate with SSO V2", throwable))
  }
}
