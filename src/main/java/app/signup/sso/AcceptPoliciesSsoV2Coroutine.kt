/*
 * Exposes the presenter's V2 policy-acceptance SSO sign-up call as a suspend function and returns
 * its result untyped as Any?.
 */
package app.signup.sso

import com.brilatix.entities.sso.SsoCreateUserInfoEntity
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter

suspend fun AcceptPoliciesSsoV2Coroutine(presenter: SelectBuildingPresenter, username: String, password: String,
    createUserInfo: SsoCreateUserInfoEntity): Any? = presenter.getAcceptPoliciesSingleSsoSignUpV2(username, password, createUserInfo)
