/*
 * Tells Dagger which concrete presenter and router implement the v2 signup-password contract
 * interfaces. Both bindings carry FragmentScope, so a single component gives the fragment one
 * shared presenter and one shared router.
 */
package com.brilatix.modules.signup.password.v2.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.modules.signup.password.v2.presenter.SignupPasswordPresenter
import com.brilatix.modules.signup.password.v2.router.SignupPasswordRouter

import dagger.Binds
import dagger.Module

@Module
abstract class SignupPasswordModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: SignupPasswordPresenter): SignupPasswordContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: SignupPasswordRouter): SignupPasswordContract.Router
}
