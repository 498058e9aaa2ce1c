/*
 * Maps the enter-code contract's Presenter and Router interfaces to their concrete classes, so
 * classes built by the component can ask for the interface types.
 */
package com.brilatix.modules.forgotpassword.entercode.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.forgotpassword.entercode.contract.ForgotPasswordEnterCodeContract
import com.brilatix.modules.forgotpassword.entercode.presenter.ForgotPasswordEnterCodePresenter
import com.brilatix.modules.forgotpassword.entercode.router.ForgotPasswordEnterCodeRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ForgotPasswordEnterCodeModule {

    /**
     * Scoped to the fragment, so each component instance creates one presenter and shares it
     * everywhere it is injected, including its bound view.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ForgotPasswordEnterCodePresenter): ForgotPasswordEnterCodeContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ForgotPasswordEnterCodeRouter): ForgotPasswordEnterCodeContract.Router
}
