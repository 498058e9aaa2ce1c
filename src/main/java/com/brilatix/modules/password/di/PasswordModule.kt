/*
 * Maps the contract's presenter and router interfaces to their concrete classes, so that anything
 * asking for an interface gets one shared FragmentScope instance.
 */
package com.brilatix.modules.password.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.password.contract.PasswordContract
import com.brilatix.modules.password.presenter.PasswordPresenter
import com.brilatix.modules.password.router.PasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PasswordModule {

    @Binds
    @FragmentScope
    abstract fun bindPresenter(passwordPresenter: PasswordPresenter): PasswordContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(passwordRouter: PasswordRouter): PasswordContract.Router
}
