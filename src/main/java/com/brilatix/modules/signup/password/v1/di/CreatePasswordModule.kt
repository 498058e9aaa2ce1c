/*
 * Maps the presenter and router contracts to their concrete classes. Both bindings are
 * fragment-scoped, so each component instance hands out one shared presenter and one shared
 * router.
 */
package com.brilatix.modules.signup.password.v1.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.password.v1.contract.CreatePasswordContract
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter
import com.brilatix.modules.signup.password.v1.router.CreatePasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CreatePasswordModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: CreatePasswordPresenter): CreatePasswordContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: CreatePasswordRouter): CreatePasswordContract.Router
}
