/*
 * Routes the results of several activity-result launchers to the fragment that started them,
 * choosing the branch by the integer passed at construction. Each branch casts the stored fragment
 * and the raw result to the types that branch expects. It then hands the data to that fragment or
 * its presenter: a save URI, picked file URIs, a permission map, an SSO redirect URL or a selected
 * delivery address.
 */
package chucker.ui.menu

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.brilatix.core.modules.webview.view.BaseWebViewFragment
import com.brilatix.core.utils.extensions.getSerializableExtra
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.modules.sso.view.SsoSignInFragment
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.delivery.presenter.DeliveryPresenter
import com.brilatix.orderahead.modules.delivery.view.DeliveryFragment
import com.brilatix.orderahead.modules.mainmenu.presenter.MainMenuPresenter
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import kotlinx.coroutines.launch

/**
 * One instance serves one fragment and one fixed resultType; the fragment and the result must
 * match the types cast to in that branch, or the cast throws ClassCastException.
 */
class ActivityResultCallback2(
    private val fragment: Fragment,
    private val resultType: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Values 0 to 5 have their own branches; any other value, such as 6 or -1, falls through
        // to the main menu branch.
        when (resultType) {
            0 -> {
                val payloadFragment = fragment as TransactionPayloadFragment
                val uri = result as Uri?
                val transaction = payloadFragment.viewModel.transaction.value
                // The file is written only when both the chosen URI and the current transaction
                // are present; otherwise a failure toast is shown.
                if (uri != null && transaction != null) {
                    // Saving is a suspend call, so it runs in the fragment's lifecycle scope and
                    // is cancelled if that scope ends.
                    payloadFragment.lifecycleScope.launch {
                        payloadFragment.savePayloadToFile(uri, transaction)
                    }
                } else {
                    Toast.makeText(
                        payloadFragment.requireContext(),
                        R.string.chucker_save_failed_to_open_document,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                val webViewFragment = fragment as BaseWebViewFragment
                val uris = result as List<Uri>?
                val results = when {
                    // A null list becomes an empty array, so the web view callback still receives
                    // a value.
                    uris != null -> {
                        uris.toTypedArray()
                    }
                    else -> emptyArray()
                }
                val filePathCb = webViewFragment.filePathCallback
                // The picked files are delivered only if the web view fragment currently holds a
                // pending file path callback.
                if (filePathCb != null) {
                    filePathCb.onReceiveValue(results)
                }
            }

            2 -> {
                val dallanexFragment = fragment as DallanexCardFragment
                val permissions = result as Map<*, *>
                // checkPermissions is called once for each map entry: an empty map calls it zero
                // times, and a two-entry map calls it twice.
                for (entry in permissions.entries) {
                    (dallanexFragment.presenter as DallanexCardPresenter).checkPermissions()
                }
            }

            3 -> {
                val parentFragment = fragment as MobileAccessParentFragment
                val permissions = result as Map<*, *>
                val iterator = permissions.entries.toList().iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    val permission = key as String
                    val isGranted = value as Boolean
                    // Only the fine location entry is forwarded; results for any other permission
                    // in the map are ignored.
                    if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                        parentFragment.onLocationPermissionResult(isGranted)
                    }
                }
            }

            4 -> {
                val ssoFragment = fragment as SsoSignInFragment
                val activityResult = result as ActivityResult
                // A result code other than RESULT_OK, or a missing redirect URL extra, leads to no
                // call at all.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.getStringExtra("SsoWebViewFragment.FULL_REDIRECT_URL")?.let { redirectUrl ->
                        val arguments = ssoFragment.arguments
                        ssoFragment.handleRedirectUrl(
                            redirectUrl,
                            arguments?.getBoolean("ARGUMENT_NEED_CREATE_ACCOUNT") ?: false
                        )
                    }
                }
            }

            5 -> {
                val deliveryFragment = fragment as DeliveryFragment
                // A null bundle or a missing address passes null to the presenter.
                val addressBundle = result as Bundle?
                (deliveryFragment.presenter as DeliveryPresenter).handleDeliveryDetailsResult(
                    addressBundle?.getSerializableExtra(AddressEntity::class.java, "selected_address")
                )
            }

            else -> {
                // Does the same as branch 5, but for the main menu presenter.
                val mainMenuFragment = fragment as MainMenuFragment
                val addressBundle = result as Bundle?
                (mainMenuFragment.presenter as MainMenuPresenter).handleDeliveryDetailsResult(
                    addressBundle?.getSerializableExtra(AddressEntity::class.java, "selected_address")
                )
            }
        }
    }
}
