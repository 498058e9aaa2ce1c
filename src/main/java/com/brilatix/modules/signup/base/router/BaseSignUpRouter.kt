/*
 * Turns each sign-up step into a fragment switch made through the host sign-up fragment given to
 * the constructor. Each navigation method builds the next screen with that screen's newInstance
 * factory, passing along the flow data (sign-up entity, SSO flag, SSO transaction UUID). It then
 * hands the screen to the host's navigateToFragment with addToBackStack = true, so back returns to
 * the previous step. Only finish leaves the flow, by closing the host's activity.
 */
package com.brilatix.modules.signup.base.router

import androidx.core.os.bundleOf

import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.base.contract.BaseSignUpContract
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment.Companion.ARGUMENT_FROM_SSO
import com.brilatix.modules.signup.base.view.BaseSignUpFragment.Companion.ARGUMENT_IS_LOGIN_FLOW
import com.brilatix.modules.signup.base.view.BaseSignUpFragment.Companion.ARGUMENT_SIGN_UP_ENTITY
import com.brilatix.modules.signup.base.view.BaseSignUpFragment.Companion.ARGUMENT_SSO_TRANSACTION_UUID
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.password.v2.view.SignupPasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment

/**
 * Holds only the host fragment, and every method below navigates through it, so no state is kept
 * between calls.
 */
abstract class BaseSignUpRouter(
    private val fragment: BaseSignUpFragment<*, *, *>
) : BaseSignUpContract.Router {

    override fun navigateToSelectBuilding(
        email: String,
        buildingsList: List<SignupBuildingEntity>,
        guest: Boolean,
        fromSso: Boolean,
        ssoTransactionUuid: String,
        userInfoEntity: UserInfoEntity?,
        signUpEntity: SignUpEntity?
    ) {
        // buildingsList.toList() gives the new screen its own list, so later changes the caller
        // makes to a mutable list do not reach it.
        val newFragment = SelectBuildingFragment.newInstance(
            email, buildingsList.toList(), guest, fromSso, ssoTransactionUuid, userInfoEntity,
            signUpEntity
        )
        fragment.navigateToFragment(newFragment, addToBackStack = true)
    }

    override fun goToCreateAccount(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String) {
        val newFragment = CreateAccountFragment.newInstance(signUpEntity, fromSso, ssoTransactionUuid)
        fragment.navigateToFragment(newFragment, addToBackStack = true)
    }

    override fun goToFirstSignUpScreen(
        email: String, buildings: List<SignupBuildingEntity>?,
        guest: Boolean, userInfoEntity: UserInfoEntity?, fromSso: Boolean, ssoTransactionUuid: String, signUpEntity: SignUpEntity?
    ) {
        // No signUpFlow is passed, so getFirstSignUpFragment skips its flow-based screens and
        // picks by building count. Exactly one building opens CreateAccountFragment, while null,
        // none or several open SelectBuildingFragment.
        BaseSignUpFragment.getFirstSignUpFragment(email, buildings, guest, userInfoEntity, fromSso, ssoTransactionUuid,
            signUpEntity = signUpEntity).apply {
            // Inside apply, this is the new fragment: the router's host fragment navigates to it.
            fragment.navigateToFragment(this, addToBackStack = true)
        }
    }

    override fun finish() {
        // activity is null once the host is detached, and the call then does nothing instead of
        // throwing.
        fragment.activity?.finish()
    }

    override fun goToCreatePassword(signUpEntity: SignUpEntity, fromSso: Boolean) {
        fragment.navigateToFragment(
            CreatePasswordFragment.newInstance(signUpEntity, fromSso),
            addToBackStack = true
        )
    }

    override fun goToSsoSignIn(email: String) {
        // Only the e-mail reaches this screen; no sign-up entity or SSO transaction UUID is
        // forwarded.
        fragment.navigateToFragment(
            SsoSignInFragment.newInstance(email, needCreateAccount = true),
            addToBackStack = true
        )
    }

    override fun goToPoliciesScreen(signUpEntity: SignUpEntity, fromSso: Boolean, ssoTransactionUuid: String) {
        // PoliciesFragment takes a raw Bundle instead of typed parameters, built with the keys
        // from BaseSignUpFragment's companion. ARGUMENT_IS_LOGIN_FLOW is always false on this
        // path.
        fragment.navigateToFragment(
            PoliciesFragment.newInstance(
                bundleOf(
                    ARGUMENT_SIGN_UP_ENTITY to signUpEntity,
                    ARGUMENT_FROM_SSO to fromSso,
                    ARGUMENT_SSO_TRANSACTION_UUID to ssoTransactionUuid,
                    ARGUMENT_IS_LOGIN_FLOW to false
                )
            ),
            addToBackStack = true
        )
    }

    override fun goToVerifyAccountScreen(fromSso: Boolean, signUpEntity: SignUpEntity?) {
        fragment.navigateToFragment(
            VerifyAccountFragment.newInstance(fromSso, signUpEntity),
            addToBackStack = true
        )
    }

    override fun navigateToEnterCode(fromSso: Boolean, signUpEntity: SignUpEntity?) {
        fragment.navigateToFragment(
            EnterCodeFragment.newInstance(fromSso, signUpEntity),
            addToBackStack = true
        )
    }

    override fun navigateToCongratsScreen() {
        // This router always opens the congrats screen with comingFromForgotPassword = false.
        fragment.navigateToFragment(
            CongratsFragment.newInstance(comingFromForgotPassword = false),
            addToBackStack = true
        )
    }

    override fun goToSignupPassword(signUpEntity: SignUpEntity, code: Int?) {
        // code may be null and is passed to SignupPasswordFragment unchanged.
        fragment.navigateToFragment(SignupPasswordFragment.newInstance(signUpEntity, code), addToBackStack = true)
    }
}
