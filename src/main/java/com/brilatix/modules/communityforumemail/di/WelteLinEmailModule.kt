/*
 * Maps the email contract's presenter and router interfaces to their concrete classes, with one
 * instance of each per fragment scope.
 */
package com.brilatix.modules.communityforumemail.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.communityforumemail.contract.WelteLinEmailContract
import com.brilatix.modules.communityforumemail.presenter.WelteLinEmailPresenter
import com.brilatix.modules.communityforumemail.router.WelteLinEmailRouter
import dagger.Binds
import dagger.Module

@Module
abstract class WelteLinEmailModule {

    /**
     * Fragment scope means every injection within one component receives the same presenter
     * instance.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: WelteLinEmailPresenter): WelteLinEmailContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: WelteLinEmailRouter): WelteLinEmailContract.Router

}
