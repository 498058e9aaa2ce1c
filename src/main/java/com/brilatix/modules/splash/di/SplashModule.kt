/*
 * Maps the splash contract interfaces onto concrete presenter and router classes, so code built by
 * SplashComponent asks only for contract types.
 */
package com.brilatix.modules.splash.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.splash.contract.SplashContract
import com.brilatix.modules.splash.presenter.SplashPresenter
import com.brilatix.modules.splash.router.SplashRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SplashModule {

    /**
     * The scope keeps one presenter per component instance, shared by everything that injects it.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: SplashPresenter): SplashContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: SplashRouter): SplashContract.Router

}
