/*
 * Maps the concrete presenter and router to their contract interfaces; FragmentScope keeps one
 * instance of each per component, shared by all injectees.
 */
package com.brilatix.modules.weltelin.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.weltelin.contract.WelteLinContract
import com.brilatix.modules.weltelin.presenter.WelteLinPresenter
import com.brilatix.modules.weltelin.router.WelteLinRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinViewModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: WelteLinPresenter): WelteLinContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: WelteLinRouter): WelteLinContract.Router

}
