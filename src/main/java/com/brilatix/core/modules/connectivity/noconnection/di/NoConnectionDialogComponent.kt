/*
 * Dagger subcomponent for one dialog fragment; its factory binds that fragment into the graph, and
 * inject fills the fragment's injected fields.
 */
package com.brilatix.core.modules.connectivity.noconnection.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import dagger.BindsInstance
import dagger.Subcomponent

@FragmentScope
@Subcomponent(modules = [NoConnectionDialogModule::class])
interface NoConnectionDialogComponent {

    fun inject(fragment: NoConnectionDialogFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: NoConnectionDialogFragment): NoConnectionDialogComponent
    }
}
