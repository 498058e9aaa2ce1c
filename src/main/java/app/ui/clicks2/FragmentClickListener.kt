/*
 * Routes click events for several sign-up, sign-in, web view and delivery screens through one
 * View.OnClickListener. The constructor fixes a fragment and an integer id. onClick branches on
 * that id, casts the fragment to the screen type the id stands for, and calls that screen's
 * presenter, binding or own methods. The id and the fragment must match, because each unchecked
 * `as` cast throws ClassCastException on a mismatch. Any id outside the companion constants goes
 * to the delivery branch.
 */
package app.ui.clicks2

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.userinfo.UserUpdateEntity
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import com.brilatix.modules.signup.password.v1.view.CreatePasswordFragment
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.modules.updatepassword.view.UpdatePasswordFragment
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import com.brilatix.orderahead.modules.addaddressdelivery.view.AddAddressDeliveryFragment
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment

/**
 * Both values are set once at construction, so the same branch runs on every click of the view
 * this listener is attached to.
 */
class FragmentClickListener(val fragment: BaseFragment<*, *, *>, val clickId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickId) {
            CONGRATS -> {
                (fragment as CongratsFragment)
                    .presenter
                    .handleGoClick()
            }
            ENTER_CODE -> {
                (fragment as EnterCodeFragment).run {
                    // The button is disabled before the presenter call so further taps do nothing,
                    // and nothing in this listener enables it again.
                    binding.doNotGetCode.isEnabled = false
                    presenter.handleDidNotGetCodeClick(getSignUpEntity())
                }
            }
            TOGGLE_PASSWORD -> {
                (fragment as CreatePasswordFragment).run {
                    // The clicked view itself is the show/hide label, so it must be a TextView; a
                    // null view fails this cast.
                    val textView = (view as TextView)
                    binding.run {
                        val editText = passwordInput
                        // Replaces any click handler on the layout's end icon with one that does
                        // nothing.
                        passwordInputLayout.setEndIconOnClickListener { }
                        // The selection is saved here and restored after the transformation method
                        // changes, so the cursor stays where the user left it.
                        val start = editText.selectionStart
                        val end = editText.selectionEnd
                        // The label's current text holds the state: matching "auth_show" reveals
                        // the password and switches the label to "auth_hide". If localizedStrings
                        // is null, the text never equals null, so every tap takes the masking
                        // branch.
                        if (textView.text.toString() == localizedStrings?.get("auth_show")) {
                            textView.text = localizedStrings?.get("auth_hide")
                            editText.transformationMethod = null
                        } else {
                            textView.text = localizedStrings?.get("auth_show")
                            editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        editText.setSelection(start, end)
                    }
                }
            }
            POLICIES -> {
                (fragment as PoliciesFragment).run {
                    val isSignUpV2UiEnabled = sharedPreferences.getBoolean("Sign-Up-Flow-UI-Update", false)
                    // SSO, the login flow, or the v2 UI flag with a stored flow outside the three
                    // listed flows leads to the inner branches. For example, with the flag on,
                    // flow GUEST and neither SSO nor login, control goes to the plain signup
                    // handler below.
                    if ((isFromSso() || isLoginFlow())  || (isSignUpV2UiEnabled && SignUpFlow.forFlowName(sharedPreferences.getString("sign_up_flow", "")) !in listOf(SignUpFlow.SSO_OPTIONAL_CHOSEN_EMAIL, SignUpFlow.GUEST, SignUpFlow.STANDARD) )) {
                        // This branch is reached only through the v2 condition. emailAccepted is
                        // null when the opt-in checkbox is hidden.
                        if (!isFromSso() && !isLoginFlow() && isSignUpV2UiEnabled) {
                            presenter.handleNextClickInUpdatedSignup(
                                UserUpdateEntity(termsAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked,
                                    emailAccepted = binding.signinOptInCheckbox.takeIf { it.isVisible }?.isChecked),
                                getSignUpEntity()
                            )
                        } else if (isLoginFlow()) {
                            clearFragmentsBackStack()
                            // When arguments exist, the flag below is written into the fragment's
                            // own bundle.
                            val bundle = arguments ?: bundleOf()
                            // Uses the value from darklyListener's client when one is returned,
                            // otherwise the stored preference.
                            bundle.putBoolean("extra_use_drawer_v2", darklyListener.getLaunchDarkly(this)?.boolVariation("user-profile-and-building-list-ui-update", false) ?: sharedPreferences.getBoolean("user-profile-and-building-list-ui-update", false))
                            presenter.handleNextClickInLogin(
                                UserUpdateEntity(termsAccepted = binding.termsConditionsPrivacyPolicyCheckbox.isChecked,
                                    emailAccepted = binding.signinOptInCheckbox.takeIf { it.isVisible }?.isChecked),
                                bundle
                            )
                        } else {
                            // A null sign-up entity makes this click do nothing.
                            getSignUpEntity()?.let { presenter.handleNextClickInSso(signUpEntity = it) }
                        }
                    } else {
                        getSignUpEntity()?.let { presenter.handleNextClickInSignup(signUpEntity = it) }
                    }
                }
            }
            VERIFY_ACCOUNT -> {
                (fragment as VerifyAccountFragment).run {
                    // A missing value or a value of another type gives null. A missing "from_sso"
                    // is read as false.
                    val signUpEntity = arguments?.getSerializable("sign_up_entity") as? SignUpEntity
                    presenter.handleNextClick(arguments?.getBoolean("from_sso") ?: false, signUpEntity)
                }
            }
            BUTTON_DEFAULT_SIGN_IN -> {
                (fragment as SsoSignInFragment).run {
                    // Missing arguments become an empty email and false.
                    presenter.handleDefaultSignInClick(
                        arguments?.getString("ARGUMENT_EMAIL_ACCOUNT") ?: "", arguments?.getBoolean("ARGUMENT_NEED_CREATE_ACCOUNT") ?: false
                    )
                }
            }
            BUTTON_UPDATE_PASSWORD -> {
                (fragment as UpdatePasswordFragment).run {
                    val swapBtn = (view as TextView)
                    binding.run {
                        togglePasswordVisibility(swapBtn, inputFieldNew, newPasswordInputLayout)
                    }
                }
            }
            WEB_VIEW_FRAGMENT -> (fragment as CombinedWebViewFragment).goForward()
            ADD_ADDRESS_DELIVERY -> (fragment as AddAddressDeliveryFragment).validateAndSubmit(true)
            // Any other id is the delivery address click
            else -> {
                (fragment as DeliveryFragment).run {
                    // The id is not checked, so an unknown id reaches this cast.
                    presenter.handleAddressClick(detailsLauncher)
                }
            }
        }
    }

    /**
     * These ids pick the branch in onClick. Each one must be paired with the fragment type its
     * branch casts to.
     */
    companion object {
        const val CONGRATS = 0
        const val ENTER_CODE = 1
        const val TOGGLE_PASSWORD = 2
        const val POLICIES = 3
        const val VERIFY_ACCOUNT = 4
        const val BUTTON_DEFAULT_SIGN_IN = 5
        const val BUTTON_UPDATE_PASSWORD = 6
        const val WEB_VIEW_FRAGMENT = 7
        const val ADD_ADDRESS_DELIVERY = 8
    }

}
