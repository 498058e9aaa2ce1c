package com.brilatix.mobileaccess.modules.bottomsheetdialog.di

import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog

/**
 * Implemented by the application; the dialog casts its application context to it.
 */
interface DialogBottomSheetComponentProvider {
    fun provideDialogBottomSheetComponent(fragment: ConfirmationBottomSheetDialog): DialogBottomSheetComponent
}
