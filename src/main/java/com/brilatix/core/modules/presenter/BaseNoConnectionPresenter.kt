/*
 * Declares show and hide operations for a no-connection dialog, both working through a
 * caller-supplied FragmentManager.
 */
package com.brilatix.core.modules.presenter

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

interface BaseNoConnectionPresenter {
    fun handleHideNoConnectionDialog(fragmentManager: FragmentManager)
    /**
     * The dismiss listener defaults to null, and repeatCallback comes last so callers can pass it
     * as a trailing lambda.
     */
    fun handleShowNoConnectionDialog(dialogType: NoConnectionDialogFragment.DialogType, fragmentManager: FragmentManager, onDismissListener: DialogInterface.OnDismissListener? = null,
                                     repeatCallback: () -> Unit)
}
