/*
 * Confirm-button handler whose integer type picks what the target is cast to and which follow-up
 * runs. The follow-ups are invoking a callback, opening app settings, sending a request, leaving
 * or popping a screen, sending or deleting a forum post, finishing the activity, or asking for
 * gallery permission. The casts are unchecked, so a target that does not match its type throws
 * ClassCastException on click. Most branches dismiss the dialog themselves, but types 0 and 3
 * leave dismissal to the callback or the fragment.
 */
package app.listeners

import android.Manifest
import android.content.DialogInterface
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.di.ContactUsFlowListener
import com.brilatix.entities.weltelin.WelteLinEmailBodyEntity
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.utils.extentions.openAppSettings
import com.brilatix.modules.addpayment.view.AddPaymentFragment
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import io.embrace.android.embracesdk.Embrace
import profile.listeners.OpenGalleryReference

// The type selects which kind of object the target is and what the click does
class ConfirmClickListener(
    private val target: Any?,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                // The cast is to a nullable function, so a null target makes the click do nothing.
                val leaveAction = target as Function0<*>?
                leaveAction?.invoke()
            }

            1 -> {
                val appSettingsAction = target as CardFragment
                dialog.dismiss()
                appSettingsAction.requireContext().openAppSettings(appSettingsAction)
            }

            2 -> {
                val sendAction = target as ContactUsFlowListener
                sendAction.sendRequest()
                // Here the request is sent before the dialog is dismissed, while the other
                // dismissing branches dismiss first.
                dialog.dismiss()
            }

            3 -> {
                val createPaymentFragment = target as AddPaymentFragment
                // The fragment receives the dialog and handles both dismissal and the leave flow.
                createPaymentFragment.onLeaveConfirmed(dialog)
            }

            4 -> {
                val sendEmailFragment = target as WelteLinEmailFragment
                dialog.dismiss()

                // Sender, subject argument and uuid come from the post and may be null when no
                // post is set; the message is the trimmed field text.
                val sender = sendEmailFragment.postEntity?.senderInfo?.email
                val message = sendEmailFragment.binding.messageField.text.trim().toString()
                // The reply-subject string resource is resolved with the original post's subject
                // as its argument.
                val subject = `$InternalALPlugin`.getStringNoDefaultValue(sendEmailFragment, R.string.community_forum_re_subject, sendEmailFragment.postEntity?.subject)
                val bodyEntity = WelteLinEmailBodyEntity(sender, message, subject)
                sendEmailFragment.presenter.handleSendEmailClick(bodyEntity, sendEmailFragment.postEntity?.uuid)
            }

            5 -> {
                val leaveCommunityCreateFragment = target as WelteLinCreatePostFragment
                dialog.dismiss()
                // Leaving pops only this screen from the parent back stack rather than closing the
                // activity.
                leaveCommunityCreateFragment.parentFragmentManager.popBackStack()
            }

            6 -> {
                val deleteCommunityFragment = target as ZalriVioFragment
                dialog.dismiss()
                // Without a post uuid nothing is deleted; instead an IllegalArgumentException with
                // a localized message is logged to Embrace.
                deleteCommunityFragment.getPostEntity()?.uuid?.let { postID ->
                    deleteCommunityFragment.presenter.deletePost(postID)
                } ?: Embrace.getInstance().logError(
                    IllegalArgumentException(
                        `$InternalALPlugin`.getStringNoDefaultValue(deleteCommunityFragment.requireContext(), R.string.community_error_empty_post_uuid)))
            }

            7 -> {
                val leaveGarvaRelCreateFragment = target as GarvaRelCreateFragment
                dialog.dismiss()
                leaveGarvaRelCreateFragment.parentFragmentManager.popBackStack()
            }

            8 -> {
                val leaveGarvaRelFragment = target as GarvaRelFragment
                dialog.dismiss()
                // Unlike types 5 and 7, this finishes the whole hosting activity.
                leaveGarvaRelFragment.requireActivity().finish()
            }

            else -> {
                // Every type not matched above, including negatives and values above 8, lands in
                // this gallery branch.
                val galleryFragment = target as ProfileV1Fragment
                dialog.dismiss()
                // The rationale text is looked up from the localization map and is null if that
                // map or key is missing.
                galleryFragment.requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    galleryFragment.localizationTexts?.get("profile_Profile_gallery_permision"),
                    OpenGalleryReference(galleryFragment)
                )
            }
        }
    }
}
