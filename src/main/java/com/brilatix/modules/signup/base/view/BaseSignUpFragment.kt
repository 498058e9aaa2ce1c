/*
 * Base class for sign-up screens. It routes the cancel view and the toolbar home item into the
 * subclass's onNavigateBack, and routes the system back button there too when the screen
 * subscribes to the dispatcher. The companion holds the Bundle keys that screens and routers
 * share, plus a factory that picks the first sign-up screen from a flow or from the building
 * count. The back-press callback is registered in onStart and removed in onStop, so each start has
 * one registration. A helper also identifies a newly registered user to Braze and records their
 * e-mail opt-in.
 */
package com.brilatix.modules.signup.base.view

import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.modules.view.fragments.BaseToolbarFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.entities.auth.SignupBuildingEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.signup.account.view.CreateAccountFragment
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment

/**
 * Building count at which getFirstSignUpFragment skips building selection and goes straight to
 * account creation.
 */
const val SINGLE_BUILDING = 1

abstract class BaseSignUpFragment<PresenterType : BasePresenter, ViewType : BaseView, ViewBindingType : ViewBinding> :
    BaseToolbarFragment<PresenterType, ViewType, ViewBindingType>() {

    /**
     * Bundle keys shared by sign-up screens and routers (BaseSignUpRouter builds PoliciesFragment
     * arguments with them), plus the first-screen factory.
     */
    companion object {
        internal const val ARGUMENT_SIGN_UP_CODE = "argument_sign_up_code"
        internal const val ARGUMENT_USER_BUILDINGS = "buildings"
        internal const val ARGUMENT_USER_EMAIL = "email"
        internal const val ARGUMENT_IS_GUEST = "guest"
        internal const val ARGUMENT_USER_INFO_ENTITY = "user_info_entity"
        internal const val ARGUMENT_FROM_SSO = "from_sso"
        internal const val ARGUMENT_SSO_TRANSACTION_UUID = "sso_transaction_uuid"
        internal const val ARGUMENT_SIGN_UP_ENTITY = "sign_up_entity"
        const val ARGUMENT_IS_LOGIN_FLOW = "is_login_flow"
        /**
         * Offset from the top of the back stack used by handleBackButtonClick. With 5 entries it
         * inspects index 5 - 2 = 3, the entry just below the top one.
         */
        const val SKIPPABLE_FRAGMENT_INDEX_ADJUSTMENT = 2

        /**
         * Represents which fragment initializes sign up flow based on the data provided.
         * If the user has only one building - the user creation fragment is provided,
         * if the user has multiple buildings - selection fragment is provided.
         */
        fun getFirstSignUpFragment(
            email: String,
            buildings: List<SignupBuildingEntity>?,
            guest: Boolean,
            userInfoEntity: UserInfoEntity?,
            fromSso: Boolean,
            ssoTransactionUuid: String,
            signUpFlow: SignUpFlow? = null,
            signUpEntity: SignUpEntity? = null
        ): BaseFragment<*, *, *> {
            // A given flow decides first: its first screen picks SSO sign-in or account
            // verification. A null flow or null screens list falls to the building check. A
            // non-null screens list must not be empty, since first() throws on an empty list.
            return when (signUpFlow?.screens?.first()) {
                SignUpScreen.CHOOSE_PROVIDER -> SsoSignInFragment.newInstance(email, true)
                SignUpScreen.VERIFY_ACCOUNT -> VerifyAccountFragment.newInstance(fromSso, signUpEntity)
                else -> {
                    // Only an exact count of 1 picks account creation, which makes first() below
                    // safe. Null counts as empty, so null, empty or several buildings all go to
                    // selection; for example, null buildings yields SelectBuildingFragment with an
                    // empty list.
                    if (buildings.orEmpty().size == SINGLE_BUILDING) {
                        // First and last name stay null when no userInfoEntity is given.
                        CreateAccountFragment.newInstance(SignUpEntity(
                            email = email,
                            firstName = userInfoEntity?.firstName,
                            lastName = userInfoEntity?.lastName,
                            buildingUuid = buildings.orEmpty().first().uuid,
                            // 2 for a guest, 1 for a member
                            userTypeId = if (guest) SelectBuildingFragment.USER_TYPE_GUEST else SelectBuildingFragment.USER_TYPE_TENANT,
                        ), fromSso, ssoTransactionUuid)

                    } else {
                        SelectBuildingFragment.newInstance(
                            email,
                            buildings.orEmpty().toList(),
                            guest,
                            fromSso,
                            ssoTransactionUuid,
                            userInfoEntity,
                            signUpEntity
                        )
                    }
                }
            }
        }
    }

    /**
     * Kept so onStop can remove the callback registered in onStart. It stays null when the screen
     * does not subscribe to the dispatcher.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Optional cancel control. When present, it triggers onNavigateBack and receives the default
     * text colour and the body font.
     */
    abstract val cancelView: TextView?

    override val subscribeToConnectivityChanges: Boolean = false

    var localizedStrings: Map<String, String>? = null

    override fun onStart() {
        super.onStart()
        if (subscribeToBackPressedDispatcher) {
            // Registered with this fragment as lifecycle owner, so system back reaches
            // onNavigateBack through this callback.
            backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
                onNavigateBack()
            }
        }
    }

    override fun onStop() {
        // Removed before super.onStop. Because onStart registers anew on every start, leaving it
        // would stack one more callback per stop/start cycle.
        backPressedCallback?.remove()
        super.onStop()
    }

    override fun handleBackButtonClick(isMenuHomeButton: Boolean): Boolean {
        // When a subclass reports the user-name step as skipped, back jumps over it. If the entry
        // two from the top is named after CreateAccountFragment, that entry and every entry above
        // it are popped in one call.
        if (isUserNameFragmentSkipped()) {
            // Prevents a negative index when the stack holds fewer than two entries.
            if (parentFragmentManager.backStackEntryCount >= SKIPPABLE_FRAGMENT_INDEX_ADJUSTMENT) {
                if (parentFragmentManager.getBackStackEntryAt(
                        parentFragmentManager.backStackEntryCount - SKIPPABLE_FRAGMENT_INDEX_ADJUSTMENT
                    ).name == CreateAccountFragment::class.simpleName
                ) {
                    parentFragmentManager.popBackStack(
                        CreateAccountFragment::class.simpleName,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // true reports back as handled, so the default handling below does not also
                    // run.
                    return true
                }
            }
        }
        // Every other case, including a short stack or a different entry name, falls to the
        // toolbar fragment's default back handling.
        return super.handleBackButtonClick(isMenuHomeButton)
    }

    /**
     * Defaults to false, which turns off the skip in handleBackButtonClick; subclasses may
     * override it.
     */
    open fun isUserNameFragmentSkipped(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelView?.setOnClickListener {
            onNavigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        setDarkSystemBar(isDark = true)
    }

    abstract fun onNavigateBack()

    // Identifies the newly registered user to Braze; a null opt-in (the box was not shown) leaves
    // the e-mail subscription untouched.
    fun sendRegisterBrazeIdentify(uuid: String, firstName: String?, lastName: String?, email: String?, emailOptIn: Boolean?) {
        sendBrazeIdentify(uuid, firstName, lastName, email)
        // If Braze has no current user, the safe call skips setting the subscription.
        emailOptIn?.let { optIn ->
            Braze.getInstance(requireContext()).currentUser?.setEmailNotificationSubscriptionType(
                if (optIn) NotificationSubscriptionType.OPTED_IN else NotificationSubscriptionType.UNSUBSCRIBED
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home item leads to the same onNavigateBack as the cancel view, and
            // returning true consumes the event.
            android.R.id.home -> {
                onNavigateBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun applyColors() {
        cancelView?.let { colorsProvider.defaultTextColor.setColorToViews(it) }
        // The back icon takes the same default text colour, so the cancel text and the back arrow
        // match.
        backIconColorId = colorsProvider.defaultTextColor
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(cancelView)
    }
}
