package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Scoped to one ZalmeLiaLandFragment; the fragment is bound at creation so the graph can
 * inject it.
 */
@Subcomponent(modules = [SCMobileAccessModule::class])
interface SCMobileAccessComponent {
    fun inject(fragment: ZalmeLiaLandFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ZalmeLiaLandFragment): SCMobileAccessComponent
    }
}
