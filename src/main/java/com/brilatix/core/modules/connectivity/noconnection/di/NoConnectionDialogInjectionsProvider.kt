package com.brilatix.core.modules.connectivity.noconnection.di

/** What the app's graph hands the "no connection" dialog: its subcomponent factory. */
interface NoConnectionDialogInjectionsProvider {
    fun noConnectionDialogComponent(): NoConnectionDialogComponent.Factory
}
