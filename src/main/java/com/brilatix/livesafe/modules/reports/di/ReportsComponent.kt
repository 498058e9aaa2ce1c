/*
 * Dagger subcomponent for the reports screen: its factory binds the fragment itself as an
 * instance, and inject fills that fragment's fields from ReportsModule bindings.
 */
package com.brilatix.livesafe.modules.reports.di

import com.brilatix.livesafe.modules.reports.view.ReportsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ReportsModule::class])
interface ReportsComponent {

    fun inject(fragment: ReportsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ReportsFragment): ReportsComponent
    }
}
