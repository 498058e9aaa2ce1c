/*
 * When the invitation-code bottom sheet dialog appears, this listener stretches the sheet to full
 * height and expands it.
 */
package app.invitation.sheet

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brilatix.mobileaccess.modules.invitationcode.view.InvitationCodeFragment

class SheetExpandListener : DialogInterface.OnShowListener {

    val fragment: InvitationCodeFragment

    constructor(fragment: InvitationCodeFragment) {
        this.fragment = fragment
    }

    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        var sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The behavior comes from the fragment's own dialog, not from the one handed to onShow.
        // Both casts throw if either dialog is not a BottomSheetDialog.
        var target = fragment.dialog as BottomSheetDialog
        var behavior = target.behavior
        // If the design_bottom_sheet view is missing, the height is left unchanged, but the sheet
        // is still expanded.
        if (sheet != null) {
            var params: ViewGroup.LayoutParams? = sheet.layoutParams
            // The sheet fills the dialog's height.
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = params
        }
        // The sheet opens fully when shown.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
