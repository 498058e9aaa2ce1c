/*
 * Builds a suspend lambda that calls the presenter's V1 single-SSO sign-up policy acceptance with
 * the captured arguments each time it is invoked.
 */
package app.signup.policies

import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter

fun acceptPoliciesV1Lambda(presenter: PoliciesPresenter, ssoUserId: String, ssoCode: String, userInfo: SsoCreateUserInfoEntity) = suspend {
    presenter.getAcceptPoliciesSingleSsoSignUpV1(ssoUserId, ssoCode, userInfo)
}
