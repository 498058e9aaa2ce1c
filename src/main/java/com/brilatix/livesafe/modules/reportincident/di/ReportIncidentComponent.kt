/*
 * A Dagger subcomponent for one ReportIncidentFragment. Its factory binds that fragment instance,
 * and inject fills the fragment's fields using ReportIncidentModule's bindings.
 */
package com.brilatix.livesafe.modules.reportincident.di

import com.brilatix.livesafe.modules.reportincident.view.ReportIncidentFragment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ReportIncidentModule::class])
interface ReportIncidentComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ReportIncidentFragment): ReportIncidentComponent
    }

    fun inject(fragment: ReportIncidentFragment)
}
