/*
 * Routes an activity result to the fragment that registered the launcher, with caseId choosing
 * both the fragment type to cast to and how the untyped value is read. Depending on the case, the
 * value arrives as a Uri, Boolean, Bundle, ActivityResult or list of Uris. Each cast assumes it
 * matches the launcher's contract and throws ClassCastException if it does not. Results go to
 * callbacks, presenters or pending responses held by the fragment, and a null holder drops the
 * result silently. The default case copies the picked Uris into cache files before confirming the
 * pending file prompt, and a null list confirms with an empty array.
 */
package app.result

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.mobileaccess.modules.card.view.CardFragment
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.farms.view.FarmsDialogFragment
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import com.brilatix.orderahead.entities.menuitem.MenuItemEntity
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import com.brilatix.orderahead.modules.menu.view.MenuFragment
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import com.brilatix.utils.FilesUtils

/**
 * Delivers an activity result to the fragment that registered it; [caseId] selects which fragment type
 * and which handling applies.
 */
class FragmentResultCallback(val fragment: Fragment, val caseId: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (caseId) {
            0 -> with(fragment as BaseWebViewFragment<*, *, *>) {
                // A null value still reaches the callback as an empty array, so the callback is
                // answered either way.
                filePathCallback?.onReceiveValue(if (value == null) {
                    arrayOf()
                } else {
                    arrayOf(value as Uri)
                })
            }
            1 -> with(fragment as CardFragment) {
                // Only true runs the stored write callback; false does nothing.
                if (value as Boolean) {
                    writePermissionCallback?.let { it() }
                }
            }
            2 -> with(fragment as DallanexCardFragment) {
                if (value as Boolean) {
                    with(presenter) {
                        showBluetoothEnableDialog()
                    }
                }
            }
            3 -> with(fragment as MobileAccessParentFragment) {
                // Both outcomes are passed on, unlike the cases above that act only on true.
                onLocationPermissionResult(value as Boolean)
            }
            // A missing bundle or missing key yields null, and that null is still handed to the
            // presenter.
            4 -> with(fragment as DiscoverFragment) {
                (value as Bundle?)?.getParcelableArrayList<Parcelable>("selected_filter_categories")?.toList().also {
                    // The element type is not known here; the list is handed over unchanged.
                    presenter.handleSelectedFilters(it as List<Nothing>?)
                }
            }
            5 -> with(fragment as FarmsDialogFragment) {
                (value as ActivityResult).apply {
                    if (this.resultCode == Activity.RESULT_OK) {
                        // getIntExtra falls back to -1 when the extra is absent, and that -1 is
                        // passed on unchanged; a null intent skips the call.
                        this.data?.getIntExtra("selected_farm_position", -1)?.also {
                            handleSelectedFarmPosition(it)
                        }
                    }
                }
            }
            6 -> with(fragment as ProfileV1Fragment) {
                // Nothing happens without a pending image. True uploads it, and false deletes the
                // file behind the Uri.
                pendingImageUri?.also {
                    if (value as Boolean) {
                        presenter.uploadProfilePicture(it, true)
                    } else {
                        FilesUtils.deleteFileUri(requireContext(), it)
                    }
                }
            }
            7 -> with(fragment as MainMenuFragment) {
                if ((value as ActivityResult).resultCode == Activity.RESULT_OK) {
                    // Both loads use the same company uuid, which may be null.
                    presenter.loadVendor(getCompany()?.uuid, authActivityResultLauncher)
                    presenter.loadOrder(getCompany()?.uuid)
                }
            }
            8 -> with(fragment as MenuFragment) {
                (value as Bundle?).apply {
                    val menuItemEntity = this?.getSerializable("menu_item") as? MenuItemEntity
                    // With a null bundle every extracted field is null; a bundle that lacks the
                    // quantity key gives 0 from getInt.
                    val quantity = this?.getInt("menu_item_quantity")

                    dataAddedCallback?.onMenuItemDataAdded(
                        menuItemEntity, quantity, this?.getParcelableArrayList("menu_item_addons"),
                        vendor?.menuIds?.first(),
                        arguments?.getString("category_id"),
                        arguments?.getString("category_name")
                    )
                } }
            else -> with(fragment as SsoGeckoWebViewFragment) {
                (value as List<Uri>?)
                    ?.map { uri -> SsoGeckoWebViewFragment.copyUriToCacheFile(requireContext(), uri) }
                    ?.toTypedArray().orEmpty()
                    .also { uris ->
                        pendingResponse?.complete(pendingFilePrompt?.confirm(requireActivity(), uris))
                    }
            }
        }
    }
}
