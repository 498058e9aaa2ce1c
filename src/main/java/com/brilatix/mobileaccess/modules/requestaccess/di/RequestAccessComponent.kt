/*
 * Dagger subcomponent for the request-access screen: the factory binds the fragment instance into
 * the graph, and inject fills that fragment's fields using RequestAccessModule's bindings.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [RequestAccessModule::class])
interface RequestAccessComponent {
    fun inject(fragment: RequestAccessFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: RequestAccessFragment): RequestAccessComponent
    }
}
