/*
 * Router contract for showing and hiding a no-connection dialog, with the caller passing in the
 * FragmentManager that hosts it.
 */
package com.brilatix.core.modules.router

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

interface BaseNoConnectionRouter {
    /**
     * Only onDismissListener is optional, defaulting to null; repeatCallback must always be given.
     */
    fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        fragmentManager: FragmentManager,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        repeatCallback: () -> Unit
    )

    fun hideNoConnectionDialog(fragmentManager: FragmentManager)
}
