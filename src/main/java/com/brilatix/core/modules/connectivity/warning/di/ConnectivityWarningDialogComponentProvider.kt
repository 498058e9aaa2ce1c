/*
 * Lets the warning dialog fragment obtain its Dagger subcomponent from the application context,
 * which the fragment casts to this interface.
 */
package com.brilatix.core.modules.connectivity.warning.di

import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment

interface ConnectivityWarningDialogComponentProvider {
    fun provideConnectivityWarningComponent(connectivityWarningDialogFragment: ConnectivityWarningDialogFragment): ConnectivityWarningDialogFragmentComponent
}
