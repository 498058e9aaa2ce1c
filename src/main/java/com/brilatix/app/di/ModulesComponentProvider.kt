/*
 * Implements the two dialog component provider interfaces by delegating to appComponent. Each
 * override fetches the matching subcomponent factory and creates a component bound to the given
 * fragment. An implementer only has to supply appComponent.
 */
package com.brilatix.app.di

import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponent
import com.brilatix.core.modules.connectivity.noconnection.di.NoConnectionDialogComponentProvider
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogComponentProvider
import com.brilatix.core.modules.connectivity.warning.di.ConnectivityWarningDialogFragmentComponent
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment

interface ModulesComponentProvider : NoConnectionDialogComponentProvider, ConnectivityWarningDialogComponentProvider {

    val appComponent: AppComponent

    /**
     * Dagger factories build a new component on each create call, so calling this twice for one
     * fragment yields two separate components.
     */
    override fun provideNoConnectionComponent(fragment: NoConnectionDialogFragment): NoConnectionDialogComponent {
        return appComponent.noConnectionDialogComponent().create(fragment)
    }

    override fun provideConnectivityWarningComponent(fragment: ConnectivityWarningDialogFragment): ConnectivityWarningDialogFragmentComponent {
        return appComponent.connectivityWarningDialogComponent().create(fragment)
    }
}
