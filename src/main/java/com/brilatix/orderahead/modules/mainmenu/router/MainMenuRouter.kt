/*
 * Carries out main-menu navigation. It starts the sign-in activity or the delivery-details flow
 * through launchers the caller hands in, and it closes the host activity. It works through the
 * fragment injected by MainMenuComponent.
 */
package com.brilatix.orderahead.modules.mainmenu.router

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.brilatix.orderahead.entities.address.AddressEntity
import com.brilatix.orderahead.modules.mainmenu.contract.MainMenuContract
import com.brilatix.orderahead.modules.mainmenu.view.MainMenuFragment
import com.brilatix.orderahead.modules.ssoauth.view.SsoAuthActivity
import javax.inject.Inject

class MainMenuRouter @Inject constructor(
        val fragment: MainMenuFragment
) : MainMenuContract.Router {

    override fun navigateToAuth(url: String?, successUrl: String?, activityResultLauncher: ActivityResultLauncher<Intent>) {
        // fragment.context is null while the fragment is detached, and it is passed to
        // SsoAuthActivity.navigate as it is.
        activityResultLauncher.launch(SsoAuthActivity.navigate(fragment.context, url, successUrl))
    }

    override fun navigateToDeliveryDetails(addressEntity: AddressEntity?, activityResultLauncher: ActivityResultLauncher<Bundle>) {
        // The address, which may be null, goes under the key selected_address, and that key is
        // what the launcher's contract receives.
        activityResultLauncher.launch(
            bundleOf(
                "selected_address" to addressEntity
            )
        )
    }
    override fun finish() {
        // activity is null when the fragment is not attached, and then nothing is finished.
        fragment.activity?.finish()
    }
}
