package com.brilatix.core.modules.connectivity.warning.di

/** What the app's graph hands the connectivity warning dialog: its subcomponent factory. */
interface ConnectivityWarningDialogInjectionsProvider {
    fun connectivityWarningDialogComponent(): ConnectivityWarningDialogFragmentComponent.Factory
}
