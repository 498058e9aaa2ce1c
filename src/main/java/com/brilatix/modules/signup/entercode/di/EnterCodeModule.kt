/*
 * Maps the enter-code contract interfaces to their concrete presenter and router, each scoped to
 * the fragment, so one component hands the same instance to every requester within it.
 */
package com.brilatix.modules.signup.entercode.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter
import com.brilatix.modules.signup.entercode.router.EnterCodeRouter
import dagger.Binds
import dagger.Module

@Module
abstract class EnterCodeModule {
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: EnterCodePresenter): EnterCodeContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: EnterCodeRouter): EnterCodeContract.Router
}
