/*
 * View-side counterpart of the router's no-connection dialog contract; it takes no
 * FragmentManager, so the implementing view decides where the dialog is hosted.
 */
package com.brilatix.core.modules.view

import android.content.DialogInterface
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

interface BaseNoConnectionView {
    fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        repeatCallback: () -> Unit
    )

    fun hideNoConnectionDialog()
}
