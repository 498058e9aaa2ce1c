/*
 * Maps the first profile contract's Router and Presenter interfaces to their concrete classes, so
 * injection sites can ask for the interfaces.
 */
package com.brilatix.modules.profile.v1.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import com.brilatix.modules.profile.v1.presenter.ProfileV1Presenter
import com.brilatix.modules.profile.v1.router.ProfileV1Router
import dagger.Binds
import dagger.Module

@Module
abstract class ProfileV1Module {

    /**
     * FragmentScope gives each component instance one router, shared by every injection in it.
     */
    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ProfileV1Router): ProfileV1Contract.Router

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ProfileV1Presenter): ProfileV1Contract.Presenter
}
