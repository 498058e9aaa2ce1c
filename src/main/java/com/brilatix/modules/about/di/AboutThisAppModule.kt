/*
 * Binds the contract interfaces to their concrete classes; both bindings are FragmentScope, so one
 * component gives the same presenter and router to every place that asks for them.
 */
package com.brilatix.modules.about.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.about.contract.AboutThisAppContract
import com.brilatix.modules.about.presenter.AboutThisAppPresenter
import com.brilatix.modules.about.router.AboutThisAppRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AboutThisAppModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: AboutThisAppPresenter): AboutThisAppContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: AboutThisAppRouter): AboutThisAppContract.Router

}
