package com.brilatix.mobileaccess.modules.bottomsheetdialog.router

import com.brilatix.mobileaccess.modules.bottomsheetdialog.contract.DialogBottomSheetContract
import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import javax.inject.Inject

class DialogBottomSheetRouter @Inject constructor(
    private val dialog: ConfirmationBottomSheetDialog
) : DialogBottomSheetContract.Router {

    override fun finish() {
        dialog.dismissAllowingStateLoss()
    }
}
