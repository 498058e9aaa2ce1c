package com.brilatix.mobileaccess.modules.bottomsheetdialog.di

import com.brilatix.mobileaccess.modules.bottomsheetdialog.view.ConfirmationBottomSheetDialog
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DialogBottomSheetModule::class])
interface DialogBottomSheetComponent {
    fun inject(dialog: ConfirmationBottomSheetDialog)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance dialog: ConfirmationBottomSheetDialog): DialogBottomSheetComponent
    }
}
