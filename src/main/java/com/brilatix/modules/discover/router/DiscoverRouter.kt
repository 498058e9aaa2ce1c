/*
 * Handles discover-screen navigation for the fragment injected at construction. Native and web
 * article items both open ArticleViewActivity from the fragment's activity. The filter screen
 * starts through a launcher that the caller supplies. The no-connection dialog is shown, refreshed
 * or dismissed through the given FragmentManager.
 */
package com.brilatix.modules.discover.router

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.articleview.ArticleViewActivity
import com.brilatix.modules.discover.contract.DiscoverContract
import com.brilatix.modules.discover.view.DiscoverFragment
import javax.inject.Inject

class DiscoverRouter @Inject constructor(
    private val discoverFragment: DiscoverFragment
) : DiscoverContract.Router {

    override fun openNativeItem(
        item: CategoryInfoEntity,
        arguments: Bundle?,
        sharedElements: Map<View, String>
    ) {
        ArticleViewActivity.navigate(
            discoverFragment.activity,
            item,
            false,
            sharedElements
        )
    }

    override fun openWebItem(
        item: CategoryInfoEntity,
        arguments: Bundle?,
        sharedElements: Map<View, String>
    ) {
        // Web items take the same route as native ones, and the arguments bundle is unused in
        // both.
        openNativeItem(item, arguments, sharedElements)
    }

    override fun finish() {
        // Does nothing when the fragment is not attached to an activity.
        discoverFragment.activity?.finish()
    }

    override fun openFilter(
        preselectedCategories: List<CategoryDataEntity>?,
        activityResultLauncher: ActivityResultLauncher<Bundle>
    ) {
        activityResultLauncher.launch(
            Bundle().apply {
                // The list is copied into an ArrayList so it can be stored as a Serializable, and
                // a null selection stores null under the key.
                putSerializable("selected_filter_categories", preselectedCategories?.let { ArrayList(it) })
            }
        )
    }

    override fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit,
    ) {
        val existingDialog: NoConnectionDialogFragment? =
            NoConnectionDialogFragment.findInFragmentManager(fragmentManager)
        // When a dialog is already showing, only its loading state is cleared rather than showing
        // a second dialog on top.
        if (existingDialog != null) {
            existingDialog.hideLoading()
        } else {
            NoConnectionDialogFragment.show(dialogType, fragmentManager, onDismissListener, repeatCallback)
        }
    }

    override fun hideNoConnectionDialog(fragmentManager: FragmentManager) {
        // Does nothing when no dialog is found in the manager.
        NoConnectionDialogFragment.findInFragmentManager(fragmentManager)?.dismiss()
    }
}
