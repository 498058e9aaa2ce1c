/*
 * Maps the contract's presenter and router interfaces to their concrete classes for the fragment
 * component.
 */
package com.brilatix.modules.zalrivio.create.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.zalrivio.create.contract.WelteLinCreatePostContract
import com.brilatix.modules.zalrivio.create.presenter.WelteLinCreatePostPresenter
import com.brilatix.modules.zalrivio.create.router.WelteLinCreatePostRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinCreatePostModule {

    /**
     * FragmentScope makes one component instance reuse a single presenter object, so every
     * injection from that component gets the same one.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: WelteLinCreatePostPresenter): WelteLinCreatePostContract.Presenter

    /**
     * The router's fragment dependency comes from the instance bound in the component factory.
     */
    @FragmentScope
    @Binds
    abstract fun bindRouter(router: WelteLinCreatePostRouter): WelteLinCreatePostContract.Router
}
