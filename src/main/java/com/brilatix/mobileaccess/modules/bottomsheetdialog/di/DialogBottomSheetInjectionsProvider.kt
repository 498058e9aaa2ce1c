package com.brilatix.mobileaccess.modules.bottomsheetdialog.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface DialogBottomSheetInjectionsProvider {
    fun dialogBottomSheetComponent(): DialogBottomSheetComponent.Factory
}
