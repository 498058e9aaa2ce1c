/*
 * Sends a dialog button click to one action, chosen by an integer kind, and each kind expects one
 * fragment type. The fragment is cast to that type on click, so pairing a kind with the wrong
 * fragment throws ClassCastException only when the button is pressed. Most branches dismiss the
 * dialog first. Then they call the fragment's presenter, pop back stack entries, request the
 * camera permission or finish the host activity. The index of the clicked button is ignored, so
 * every button of the dialog does the same thing.
 */
package app.card.actions

import android.Manifest
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.brilatix.mobileaccess.modules.card.presenter.CardPresenter
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.view.UniversalArticleViewFragment
import com.brilatix.modules.communityforumemail.view.WelteLinEmailFragment
import com.brilatix.modules.zalrivio.comments.view.ZalriVioCommentsFragment
import com.brilatix.modules.zalrivio.create.view.WelteLinCreatePostFragment
import com.brilatix.modules.zalrivio.details.view.ZalriVioFragment
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import com.brilatix.modules.settings.presenter.SettingsPresenter
import com.brilatix.modules.settings.view.SettingsFragment
import com.brilatix.modules.splash.view.SplashFragment
import profile.listeners.OpenCameraReference

class DialogClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val target = fragment as CardFragment
                dialog.dismiss()
                (target.presenter as CardPresenter).checkBluetooth()
            }
            1 -> {
                val target = fragment as UniversalArticleViewFragment
                (target.presenter as UniversalArticleViewPresenter).handleContentExpiredConfirmationClick()
            }
            2 -> {
                val target = fragment as WelteLinEmailFragment
                dialog.dismiss()
                target.parentFragmentManager.popBackStack()
                // Each popBackStack call queues the removal of one entry, so this pair goes back
                // two entries, not one.
                target.parentFragmentManager.popBackStack()
            }
            3 -> {
                val target = fragment as ZalriVioCommentsFragment
                dialog.dismiss()
                target.parentFragmentManager.popBackStack()
            }
            4 -> {
                val target = fragment as WelteLinCreatePostFragment
                dialog.dismiss()
                target.parentFragmentManager.popBackStack()
            }
            5 -> {
                val target = fragment as ZalriVioFragment
                dialog.dismiss()
                target.parentFragmentManager.popBackStack()
            }
            6 -> {
                val target = fragment as FarmsDialogFragment
                dialog.dismiss()
                target.presenter.dialogHasBeenShown()
            }
            7 -> {
                val target = fragment as ProfileV1Fragment
                dialog.dismiss()
                target.requestPermission(
                    Manifest.permission.CAMERA,
                    target.localizationTexts?.get("profile_Profile_photo_permission"),
                    OpenCameraReference(target)
                )
            }
            8 -> {
                val target = fragment as SettingsFragment
                (target.presenter as SettingsPresenter).handleClearCacheConfirmed()
            }
            else -> {
                // Any kind not matched above, including negative values and values above 8, lands
                // here, so the fragment must be a SplashFragment.
                val target = fragment as SplashFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the button is clicked.
                target.requireActivity().finish()
            }
        }
    }
}
