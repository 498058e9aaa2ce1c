/*
 * Authenticates a user through the SSO repository's V2 call and reports the result through the
 * passed continuation. User info is withheld in the SCIM and CSV_SSO_REQUIRED flows. A non-null
 * token only sets the SSO preference flag. Some flows resume the continuation from the presenter's
 * policy-acceptance callback. Failures resume it with an SsoAuthenticationException.
 */
package app.signup.policies

import com.brilatix.app.data.sso.repositories.BaseSsoRepositoryImpl
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.entities.jwt.SsoAuthenticateV2Entity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

suspend fun ssoAuthenticateV2Coroutine(
    presenter: PoliciesPresenter,
    ssoUserId: String,
    ssoCode: String,
    userInfo: SsoCreateUserInfoEntity,
    callback: Continuation<SsoAuthenticateV2Entity>
) = try {
    val ssoAuthenticateInfo = presenter.ssoRepository.authenticateV2(
        ssoUserId,
        ssoCode,
        getIfOrElse(
            presenter.getCurrentFlow() == SignUpFlow.SCIM || presenter.getCurrentFlow() == SignUpFlow.CSV_SSO_REQUIRED,
            null,
            userInfo
        )
    )

    // Unlike ssoAuthenticateCoroutine, the token itself is not given to the token provider here;
    // only its presence is checked.
    if (ssoAuthenticateInfo.token != null) {
        presenter.sharedPreferences.edit()
            .putBoolean("is_user_authorized_via_sso", true)
            .apply()
    }

    // With && binding tighter than ||, CSV_SSO_REQUIRED always triggers acceptPolicies, while SCIM
    // needs shouldUseUpdatedFlow to be true; other flows resume immediately.
    if (presenter.shouldUseUpdatedFlow() && presenter.getCurrentFlow() == SignUpFlow.SCIM || presenter.getCurrentFlow() == SignUpFlow.CSV_SSO_REQUIRED) {
        presenter.acceptPolicies(UserUpdateEntity(termsAccepted = userInfo.termsAccepted, emailAccepted = userInfo.emailAccepted)) {
            callback.resume(ssoAuthenticateInfo)
        }
    } else {
        callback.resume(ssoAuthenticateInfo)
    }
} catch (error: Throwable) {
    Timber.e(error, "Unable to authenticate with SSO V2")
    callback.resumeWithException(
        BaseSsoRepositoryImpl.SsoAuthenticationException(
            "Unable to authenticate with SSO V2", error
        )
    )
}
