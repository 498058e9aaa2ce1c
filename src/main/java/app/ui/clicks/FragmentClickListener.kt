/*
 * Turns a click into one action on one fragment: the constructor fixes the fragment and an integer
 * code, and onClick picks the branch for that code. Each branch casts the fragment to the type it
 * expects, then calls its presenter, dismisses or finishes it, pops the back stack, or shows a
 * dialog. The code and the fragment type must agree, because a mismatch throws ClassCastException
 * only when the view is clicked. Codes 0 to 28 each have their own branch, and every other value,
 * negative ones included, goes to the sign-up building step.
 */
package app.ui.clicks

import android.Manifest
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import amenity.ui.DialogButtonClickListener
import app.dialogs2.FragmentDismissListener
import com.brilatix.R
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import com.brilatix.core.utils.extensions.getIfOrElse
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.mobileaccess.databinding.FragmentInvitationCodeBinding
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.dallanex.pin.view.DallanexPinFragment
import com.brilatix.modules.amenities.view.AmenitiesFragment
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.weltelin.view.WelteLinFragment
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.zalrivio.profile.view.ZalriVioProfileFragment
import com.brilatix.modules.companies.view.CompaniesFragment
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet
import com.brilatix.modules.email.view.EmailFragment
import com.brilatix.modules.email.view.GuestProcessDialog
import com.brilatix.modules.environment.view.EnvironmentBottomSheet
import com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.forgotpassword.verify.view.ForgotPasswordVerifyAccountFragment
import com.brilatix.modules.languagepicker.v2.view.LanguagesV2Fragment
import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment
import com.brilatix.modules.localloggerswitch.view.LocalLoggerSwitchDialogFragment
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.opensourcelicenses.view.OpenSourceLicensesFragment
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import app.listeners.ConfirmClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Click listener shared by many fragments; [action] selects which fragment's handler runs.
 */
class FragmentClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is never read, so one instance behaves the same on any view it is attached
     * to.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (fragment as ConnectivityWarningDialogFragment).presenter.handleOkButtonClick()
            // Reads the pager's current page and writes back that value plus one, so each tap
            // advances one page.
            1 -> with(fragment as MobileAccessSwitchFragment) { binding.viewPager.currentItem++ }
            2 -> with(fragment as CardFragment) {
                // Before Android 11 the background location permission is requested together with
                // fine and coarse in one call with request code 1; from Android 11 only fine and
                // coarse are requested here, since the system ignores a request that mixes them. The
                // result arrives in one callback that must check each permission on its own.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                } else {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
                // The request goes through the activity, so the result arrives in the activity's
                // permission callback with request code 1, not in the fragment's.
                requireActivity().requestPermissions(permissions, 1)
            }
            3 -> (fragment as CredentialAddedDialog).dismiss()
            4 -> {
                with((fragment as InvitationCodeFragment)) {
                    // Nothing is submitted while a validation error is showing. Because of the
                    // safe cast, a binding of another type makes handleSubmitButton receive null
                    // instead of a code.
                    if (!isValidationErrorDisplayed()) {
                        val invitationCodeView = (binding as? FragmentInvitationCodeBinding)?.invitationCodeView
                        presenter.handleSubmitButton(invitationCodeView?.invitationCode())
                    }
                }
            }
            5 -> with((fragment as DallanexPinFragment)) {
                presenter.handleNextClick(binding.codeView.code)
            }
            // Finishes the whole hosting activity instead of popping this fragment, unlike the
            // back-stack branches further down.
            6 -> (fragment as AmenitiesFragment).requireActivity().finish()
            7 -> {
                with((fragment as UniversalArticleViewFragment)) {
                    // With no connection only a warning dialog appears. If localizationTexts is
                    // null, its title, message and button label are all null.
                    if (!requireContext().hasConnection()) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(localizationTexts?.get("notifications_page_pop_up_header_warning"))
                            .setMessage(localizationTexts?.get("error_warning_no_connection"))
                            .setPositiveButton(
                                localizationTexts?.get("OK"),
                                DialogButtonClickListener(1)
                            )
                            .setCancelable(true)
                            .show()
                    } else {
                        // When the provider is null the tap does nothing and shows no feedback.
                        shareDeeplinkProvider?.invoke()
                    }
                }
            }
            8 -> with((fragment as WelteLinFragment)) {
                presenter.handleCratePostClick()
            }
            9 -> {
                with((fragment as WelteLinEmailFragment)) {
                    // A valid message only opens a confirmation dialog and sends nothing yet. The
                    // positive button hands this fragment to ConfirmClickListener with code 4, and
                    // the negative one uses FragmentDismissListener with code 7.
                    if (validateMessage()) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(localizationTexts?.get("community_forum_are_you_sure"))
                            .setIcon(R.drawable.ic_send)
                            .setMessage(localizationTexts?.get("community_forum_you_are_able_email_once"))
                            .setPositiveButton(
                                localizationTexts?.get("community_forum_yes_send"),
                                ConfirmClickListener(this, 4)
                            )
                            .setNegativeButton(
                                localizationTexts?.get("constants_Go_Back"),
                                FragmentDismissListener(7)
                            )
                            .setCancelable(true)
                            .show()
                    }
                }
            }
            // Codes 10, 11, 12 and 28 all return to the previous entry of the parent fragment
            // manager.
            10 -> (fragment as ZalriVioCommentsFragment).parentFragmentManager.popBackStack()
            11 -> (fragment as WelteLinCreatePostFragment).parentFragmentManager.popBackStack()
            12 -> (fragment as ZalriVioProfileFragment).parentFragmentManager.popBackStack()
            13 -> (fragment as CompaniesFragment).requireActivity().finish()
            14 -> (fragment as ContentRsvpBottomSheet).dismiss()
            15 -> (fragment as EmailFragment).presenter.handleCreateAccountClick()
            // The sheet is dismissed before the callback runs, so the callback runs after the
            // dismiss call and not while the dialog is still showing. When proceedCallback is
            // null, the tap only dismisses.
            16 -> with((fragment as GuestProcessDialog)) {
                dismiss()
                proceedCallback?.invoke()
            }
            17 -> with((fragment as EnvironmentBottomSheet)) {
                // The field text is passed exactly as typed, with no trimming or empty check here.
                presenter.handleSwitchEnvironmentClick(binding.environmentIdInputField.text.toString())
            }
            18 -> (fragment as EventRsvpBottomSheet).dismiss()
            19 -> with((fragment as ForgotPasswordEnterCodeFragment)) {
                // A disabled view dispatches no clicks, so later taps are ignored. Nothing in this
                // branch turns the view back on.
                binding.doNotGetCode.isEnabled = false
                // A missing "email" argument, or missing arguments altogether, becomes an empty
                // string rather than null. The next branch does the same.
                presenter.handleDidNotGetCodeClick(
                    arguments?.getString("email").orEmpty()
                )
            }
            20 -> with((fragment as ForgotPasswordVerifyAccountFragment)) {
                presenter.handleNextClick(
                    arguments?.getString("email").orEmpty()
                )
            }
            21 -> with ((fragment as LanguagesV2Fragment)) {
                // Both values are read from the fragment at the moment of the tap.
                presenter.selectLanguage(selectedLanguage, defaultLanguageCode)
            }
            22 -> {
                (fragment as LocalLoggerDetailsFragment).presenter.exportLogs(fragment.requireActivity())
            }
            23 -> (fragment as LocalLoggerInfoFragment).dismiss()
            24 -> (fragment as LocalLoggerSwitchDialogFragment).dismiss()
            25 -> with((fragment as MissingCredentialsDialogFragment)) {
                dismiss()
                // goBack runs only when an activity exists and is not the task root. A null
                // activity makes the comparison false, so it is skipped as well.
                if (activity?.isTaskRoot == false) {
                    presenter.goBack()
                }
            }
            26 -> {
                (fragment as NotificationsSettingsV2Fragment).requireActivity().finish()
            }
            27 -> {
                with((fragment as GarvaRelCreateFragment)) {
                    // On a valid form the date argument defaults to today when absent; the day
                    // uses yyyy-MM-dd, while the selected date is formatted in UTC with a literal
                    // Z suffix.
                    if (isFormValid()) {
                        // The values are passed in this order: department text, day string, UTC
                        // timestamp, priority id or null, reason text, and the selected term id
                        // from the terms adapter.
                        presenter.handleSubmitClick(
                            binding.departmentInputField.text.toString(),
                            SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                .format(arguments?.getSerializableExtra(Date::class.java, "argument_date") ?: Date()),
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                                .format(selectedDate),
                            selectedPriority?.id,
                            binding.reasonInputField.text.toString(),
                            termsAdapter.getSelectedUuid()
                        )
                    } else {
                        // showErrors is set before updateErrorVisibility runs. Both adapters
                        // switch to validation mode and are redrawn in full, so each row can show
                        // its own error state.
                        showErrors = true
                        termsAdapter.enableValidationMode()
                        termsAdapter.notifyDataSetChanged()
                        priorityAdapter.enableValidationMode()
                        priorityAdapter.notifyDataSetChanged()
                        updateErrorVisibility()
                    }
                }
            }
            28 -> {
                (fragment as OpenSourceLicensesFragment).parentFragmentManager.popBackStack()
            }
            else -> with((fragment as SelectBuildingFragment)) {
                val email = arguments?.getString("email")
                // getBoolean returns false for a missing key, so guest is null only when the
                // fragment has no arguments.
                val guest = arguments?.getBoolean("guest")
                presenter.handleNextClick(
                    signUpEntity = SignUpEntity(
                        email = email ?: getSignUpEntity()?.email,
                        firstName = getUserInfoEntity()?.firstName ?: getSignUpEntity()?.firstName,
                        lastName = getUserInfoEntity()?.lastName ?: getSignUpEntity()?.lastName,
                        buildingUuid = selectedBuilding?.uuid,
                        buildingId = getIfOrElse(guest == true, 2, 1),
                        userUuid = getUserInfoEntity()?.uuid,
                        isUserNameSkipped = getSignUpEntity()?.isUserNameSkipped ?: false
                    ),
                    fromSso = arguments?.getBoolean("from_sso") ?: false,
                    ssoTransactionUuid = arguments?.getString("sso_transaction_uuid").orEmpty()
                )
            }

        }

    }
}
