/*
 * Runs SSO authentication through the presenter's repository and passes the outcome to a
 * continuation supplied by the caller instead of returning it. When the result carries a token,
 * the token goes into the presenter's token provider and a preferences flag marks the user as
 * SSO-authorized before resuming. Any failure is logged and passed on through the continuation,
 * wrapped in SsoAuthenticationException.
 */
package app.signup.sso

import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.entities.sso.SsoAuthenticateEntity
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

// Authenticates via SSO and resumes resultCallback with the entity, or with an SsoAuthenticationException on failure.
suspend fun SsoAuthenticateCoroutine(presenter: SelectBuildingPresenter, username: String, password: String,
    createUserInfo: SsoCreateUserInfoEntity, resultCallback: Continuation<SsoAuthenticateEntity>) {
  try {
      val authenticateEntity = presenter.ssoRepository.authenticate(username, password, createUserInfo)
      // A null token skips both the token storage and the flag, but the entity is still resumed
      // below.
      authenticateEntity.token?.let {
          presenter.tokenProvider.token = it
          // apply() writes the flag asynchronously, so resuming the continuation does not wait for
          // the disk write.
          presenter.sharedPreferences.edit().putBoolean(
              "is_user_authorized_via_sso",
              true
          ).apply()
      }
      resultCallback.resume(authenticateEntity)
  }
  catch (throwable: Throwable) {
      Timber.e(throwable, "Unable to authenticate with SSO")
      resultCallback.resumeWithException(BaseSsoRepositoryImpl.SsoAuthenticationException("Unable to authenticate with SSO", throwable))
  }
}
