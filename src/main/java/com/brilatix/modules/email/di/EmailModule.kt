/*
 * Maps the contract interfaces to their concrete classes. Both bindings are fragment-scoped, so
 * one component hands the same presenter and router instance to every injection point.
 */
package com.brilatix.modules.email.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.email.contract.EmailContract
import com.brilatix.modules.email.presenter.EmailPresenter
import com.brilatix.modules.email.router.EmailRouter
import dagger.Binds
import dagger.Module

@Module
abstract class EmailModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: EmailPresenter): EmailContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: EmailRouter): EmailContract.Router
}
