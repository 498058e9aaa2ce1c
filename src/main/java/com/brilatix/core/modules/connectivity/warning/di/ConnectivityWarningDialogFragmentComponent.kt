/*
 * Declares a fragment-scoped Dagger subcomponent that injects the connectivity warning dialog,
 * with a factory that binds the fragment instance into the graph.
 */
package com.brilatix.core.modules.connectivity.warning.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import dagger.BindsInstance
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [ConnectivityWarningDialogModule::class])
interface ConnectivityWarningDialogFragmentComponent {

    fun inject(fragment: ConnectivityWarningDialogFragment)

    @Subcomponent.Factory
    interface Factory {

        // Binding the fragment here is what lets the router receive the dialog it dismisses.
        fun create(
            @BindsInstance
            fragment: ConnectivityWarningDialogFragment
        ): ConnectivityWarningDialogFragmentComponent
    }
}
