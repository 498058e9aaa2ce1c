/*
 * Sends the SSO sign-in screen on to its next step: password entry, an SSO web view started for a
 * result, the splash screen, or one of several sign-up screens. Every route goes through the
 * injected sign-in fragment, either through its navigateToFragment or through its host activity.
 * Screen arguments travel in Bundles under string keys that must match the keys the receiving
 * screens read.
 */
package com.brilatix.modules.sso.router

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.homecontent.PreloadedHomeData
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.password.view.PasswordFragment
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.base.view.BaseSignUpFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.splash.view.SplashFragment
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.modules.webview.sso.SsoWebViewActivity
import javax.inject.Inject

/**
 * The router holds no state of its own beyond the sign-in fragment it was built with.
 */
class SsoRouter @Inject constructor(fragment: SsoSignInFragment) : SsoContract.Router {

    @JvmField
    val signInFragment: SsoSignInFragment = fragment

    override fun finish() {
        // If the fragment is already detached, activity is null and nothing happens.
        signInFragment.activity?.finish()
    }

    override fun goToDefaultSignIn(email: String) {
        signInFragment.navigateToFragment(PasswordFragment.getInstance(email), addToBackStack = true)
    }

    override fun goToAuthorizationLink(
        url: String?,
        redirectUrl: String?,
        useGeckoWebEngine: Boolean?,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // With a null launcher no web view starts and the caller gets no result; otherwise the
        // result comes back through the launcher's own callback.
        activityResultLauncher?.launch(
            SsoWebViewActivity.getIntent(signInFragment.activity, bundleOf(
                "SsoWebViewFragment.ARGUMENT_URL_TO_LOAD" to url,
                "SsoWebViewFragment.ARGUMENT_REDIRECT_URL_TO_LOAD" to redirectUrl,
                "SsoWebViewFragment.ARGUMENT_USE_GECKO_WEB_ENGINE" to useGeckoWebEngine,
            ))
        )
    }

    override fun goToSplash(backgroundBitmap: Bitmap?, logoBitmap: Bitmap?, preloadedHomeData: PreloadedHomeData?) {
        val splashFragment = SplashFragment.newInstance()
        splashFragment.arguments = Bundle().apply {
            // Null bitmaps or home data are stored as null entries rather than being left out.
            putParcelable("backroundBitmap", backgroundBitmap)
            putParcelable("logoBitmap", logoBitmap)
            putParcelable("preloaded_home_data", preloadedHomeData)
        }
        signInFragment.navigateToFragment(splashFragment)
    }

    override fun goToSignUp(
        email: String,
        buildings: List<SignupBuildingEntity>?,
        guest: Boolean,
        userInfoEntity: UserInfoEntity?,
        fromSso: Boolean,
        ssoTransactionUuid: String,
        signUpEntity: SignUpEntity,
        signUpFlow: SignUpFlow?,
    ) {
        // Branch order matters: SCIM and CSV_SSO_REQUIRED win whatever fromSso is, while
        // SSO_DOMAIN_REQUIRED with fromSso false, or a null flow, falls through to the generic
        // first sign-up screen.
        if (signUpFlow == SignUpFlow.SCIM || signUpFlow == SignUpFlow.CSV_SSO_REQUIRED) {
            // Only the sign-up entity and SSO fields are forwarded here; email, buildings, guest
            // and userInfoEntity are dropped, and is_login_flow is always false.
            signInFragment.navigateToFragment(
                PoliciesFragment.newInstance(
                    bundleOf(
                        "sign_up_entity" to signUpEntity,
                        "from_sso" to fromSso,
                        "sso_transaction_uuid" to ssoTransactionUuid,
                        "is_login_flow" to false,
                    )
                ),
                addToBackStack = true
            )
        } else if (fromSso && (signUpFlow == SignUpFlow.SSO_DOMAIN_REQUIRED)) {
            signInFragment.navigateToFragment(
                CreateAccountFragment.newInstance(
                    signUpEntity,
                    fromSso,
                    ssoTransactionUuid,
                ),
                addToBackStack = true
            )
        } else {
            // Unlike the other two branches, no addToBackStack is passed here, so the sign-in screen
            // is not explicitly kept for back navigation.
            signInFragment.navigateToFragment(
                BaseSignUpFragment.getFirstSignUpFragment(
                    email,
                    buildings,
                    guest,
                    userInfoEntity,
                    fromSso,
                    ssoTransactionUuid,
                    signUpFlow,
                    signUpEntity
                )
            )
        }
    }
}
