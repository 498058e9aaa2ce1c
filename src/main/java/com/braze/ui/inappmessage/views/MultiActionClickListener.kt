/*
 * Routes one View click to one of many screen-specific handlers, chosen by the integer actionType
 * fixed at construction. The target is cast to whatever type the chosen branch expects, so
 * actionType and target must be paired correctly: a mismatch throws ClassCastException when the
 * click happens, not when the listener is built. Most branches forward to the target's presenter
 * or dismiss a dialog, and a few first read input fields to build a request body. Any actionType
 * outside 0 to 28, including negative ones, falls to the last branch.
 */
package com.braze.ui.inappmessage.views

import android.Manifest
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import amenity.ui.DialogButtonClickListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment.DialogType
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.core.utils.extensions.hasConnection
import com.brilatix.entities.weltelin.WelteLinCreatePostBodyEntity
import com.brilatix.entities.weltelin.WelteLinCreatePostReplyBodyEntity
import com.brilatix.entities.payment.PaymentEntity
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import com.brilatix.modules.amenitydetails.view.AmenityDetailsFragment
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment
import com.brilatix.modules.email.view.GuestProcessDialog
import com.brilatix.modules.eventrsvp.view.EventRsvpBottomSheet
import com.brilatix.modules.farms.list.FarmListFragment
import com.brilatix.modules.filters.adapter.FiltersAdapter
import com.brilatix.modules.filters.view.FiltersFragment
import com.brilatix.modules.forgotpassword.entercode.view.ForgotPasswordEnterCodeFragment
import com.brilatix.modules.localloggerdetails.view.LocalLoggerDetailsFragment
import com.brilatix.modules.localloggerinfo.view.LocalLoggerInfoFragment
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment
import kotlin.random.Random

/**
 * Click listener shared by several screens; [actionType] selects which handler runs on [target].
 */
class MultiActionClickListener(
    val target: Any?,
    val actionType: Int
) : View.OnClickListener {
    /**
     * Runs exactly one branch for each click. Nothing is cached between clicks, so every branch
     * reads the target's current state.
     */
    override fun onClick(v: View) {
        when(actionType) {
            0 -> InAppMessageFullView.c(target as InAppMessageFullView, v)
            1 -> InAppMessageModalView.d(target as InAppMessageModalView, v)
            2 -> {
                // A missing argument bundle or key gives null, which the when below treats as
                // NO_CONNECTION_RETRY.
                val type = (target as NoConnectionDialogFragment).arguments?.getSerializableExtra(DialogType::class.java, "NoConnectionDialogType")
                when (type ?: DialogType.NO_CONNECTION_RETRY) {
                    DialogType.NO_CONNECTION_RETRY -> target.presenter.handleRetryButtonClick()
                    // Any other DialogType is handled by the empty else branch, so the click does
                    // nothing.
                    DialogType.NO_CONNECTION_GO_BACK -> target.dismiss()
                    else -> {}
                }
            }
            // The cast to a function type is unchecked because of erasure. A target that is not a
            // function fails here at call time.
            3 -> (target as (View) -> Unit)(v)
            4 -> (target as MobileAccessSwitchFragment).communicator?.switchToActivateCard()
            5 -> (target as ConfirmationBottomSheetDialog).dismiss()
            6 -> (target as CardFragment).presenter.sendMailToSupport(target.requireActivity())
            7 -> (target as CredentialAddedDialog).dismiss()
            8 -> (target as InvitationCodeFragment).dismiss()
            // Request code 1 is what identifies this request when the activity receives the
            // permission result.
            9 -> (target as DallanexCardFragment).requireActivity().requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                1)
            10 -> (target as DallanexRegisterFragment).presenter.handleSubmitClick()
            11 -> (target as MobileAccessParentFragment).showInvitationCodeScreen()
            12 -> (target as RequestAccessFragment).presenter.requestMobileAccess()
            13 -> (target as ZalmeLiaLandFragment).presenter.contactSupport(target.requireActivity())
            14 -> {
                with(target as AddPaymentFragment) {
                    // All four validators run before the flags are combined. Calling them inside
                    // the if condition would stop at the first false flag and skip the rest.
                    validateCardNumber()
                    validateCsv()
                    validateExpiry()
                    validateZip()
                    if (cardNumValid && csvValid && expValid && zipValid) {
                        var cvvString = binding.csv.text.toString();
                        // nextInt(9999) gives a value from 0 to 9998, which becomes the entity id.
                        var testId = Random.nextInt(9999)
                        // The card text has its whitespace removed and then keeps everything from
                        // index 12 on, so it must be at least 12 characters long. For example,
                        // "4242 4242 4242 4242" becomes 16 digits, and the last four are "4242".
                        // The expiry is split by position: "08/27" gives month "08" and year
                        // "2027".
                        presenter.addNewPayment(PaymentEntity(testId.toLong()).copy(
                            paymentMethodType = "credit",
                            paymentMethodName = "Jane Sample",
                            paymentMethodAddressZip = binding.zip.text.toString(),
                            paymentMethodCountry = country,
                            cardBrand = binding.nameCard.text.toString().ifEmpty {
                                "Visa"
                            },
                            cardLastFour = binding.cardNum.text.toString().replace(
                                "\\s".toRegex(), ""
                            ).substring(12),
                            cardExpMonth = binding.exp.text.toString().substring(0,2),
                            cardExpYear =  "20" + binding.exp.text.toString().substring(3),
                            cardCvcCheck = cvvString,
                            cardId = "card_1GnPC8Cn82YsUDVhBvqGpnuU",
                            createdAt = "2020-05-27T13:21:22.000Z",
                            updatedAt = "2020-06-18T14:33:55.000Z"
                        ))
                    }
                }
            }
            15 -> {
                with(target as AmenityDetailsFragment) {
                    // Offline, only a dialog is shown and no share link is requested.
                    if (!requireContext().hasConnection()) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(localizedTexts?.get("notifications_page_pop_up_header_warning"))
                            .setMessage(localizedTexts?.get("error_warning_no_connection"))
                            .setPositiveButton(localizedTexts?.get("OK"), DialogButtonClickListener(0))
                            .setCancelable(true)
                            .show()
                    } else {
                        // Each amenity field is passed as nullable, so a null amenity sends all
                        // nulls rather than skipping the call.
                        presenter.makeShareDeeplink(
                            amenity?.name,
                            amenity?.description,
                            amenity?.imageUrl,
                            amenity?.uuid,
                            localizedTexts?.get("share_link_text")
                        )
                    }
                }
            }
            // The primary building is saved only when defaultBuilding is non-null. Otherwise the
            // click does nothing.
            16 -> {
                (target as BuildingsV2Fragment).defaultBuilding?.let {
                    target.presenter.handleSavePrimaryBuildingButtonClick(it)
                }
            }
            17 -> {
                with(target as ZalriVioCommentsFragment) {
                    // The emptiness check uses the trimmed text, but the body below gets the
                    // untrimmed text, so surrounding spaces are kept in a reply that has other
                    // content.
                    if (!binding.createReplyInput?.text?.toString()?.trim().isNullOrEmpty()) {
                        // Without a post uuid the reply is silently not sent.
                        postEntity?.uuid?.let {
                            presenter.handleCreateReplyClick(
                                WelteLinCreatePostReplyBodyEntity(binding.createReplyInput?.text?.toString()),
                                it
                            )
                        }
                    }
                }
            }
            18 -> {
                with(target as WelteLinCreatePostFragment) {
                    // No local validation is done here. A null category, subject or body is passed
                    // on to the presenter as null.
                    presenter.handleCreatePostClick(
                        WelteLinCreatePostBodyEntity(
                            categoryName = categoryAdapter.getSelectedCategory()?.name,
                            subject = binding.createPostTopicInput?.text?.toString(),
                            body = binding.createPostSubjectInput?.text?.toString()
                        )
                    )
                }
            }
            // The current post entity is fetched at click time, not when the listener is built.
            19 -> with(target as ZalriVioFragment) { presenter.handleEmailClick(getPostEntity()) }
            20 -> (target as GuestProcessDialog).dismiss()
            21 -> (target as EventRsvpBottomSheet).dismiss()
            22 -> (target as FarmListFragment).requireActivity().finish()
            23 -> {
                (target as FiltersFragment).binding.filtersList.adapter.apply { if (this is FiltersAdapter) this.resetFilter() }
                target.presenter.resetFilters()
                target.binding.filtersTitle.text = target.localizedTexts?.get("Filter_section_title")
            }
            // A missing email argument becomes an empty string. code.toInt() throws
            // NumberFormatException if the code is empty or not numeric.
            24 -> (target as ForgotPasswordEnterCodeFragment).presenter.handleNextClick(target.arguments?.getString(
                "email") ?: "", target.binding.codeView.code.toInt())
            // The activity is passed so the presenter can start the export from it.
            25 -> (target as LocalLoggerDetailsFragment).presenter.exportSdkLogs(target.requireActivity())
            26 -> {
                with(target as LocalLoggerInfoFragment) {
                    // Copying happens before dismiss while the fragment is still attached, because
                    // requireActivity throws IllegalStateException once it has detached.
                    presenter.copyLogsToClipboard(requireActivity())
                    dismiss()
                }
            }
            27 -> {
                with(target as MainFragment){
                    // Acts as a toggle on the start-side drawer. A null viewHolder or drawer makes
                    // the check false, so control goes to the open branch.
                    if (viewHolder?.drawerLayout?.isDrawerVisible(Gravity.START) == true) {
                        viewHolder?.drawerLayout?.closeDrawer(Gravity.START)
                    } else {
                        viewHolder?.drawerLayout?.openDrawer(Gravity.START)
                        // The hamburger-menu screen is tracked only on the open path. Because of
                        // the null case above, it is tracked even when no drawer exists to open.
                        presenter.onScreenLoaded(TrackScreensV2.HAMBURGER_MENU)
                    }
                }
            }
            28 -> {
                with(target as MissingCredentialsDialogFragment){
                    // The dialog is dismissed first in every case. Going back is an extra step
                    // taken only in some cases.
                    dismiss()
                    // goBack runs only when an activity is attached and it is not the root of its
                    // task. A null activity or a root activity skips it.
                    if (activity?.isTaskRoot == false) {
                        presenter.goBack()
                    }
                }
            }
            else -> (target as NotificationsSettingsV1Fragment).presenter.handleClickToSettings()
        }
    }
}
