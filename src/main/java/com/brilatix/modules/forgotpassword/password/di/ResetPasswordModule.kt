/*
 * Maps the contract interfaces to their concrete classes, so any request for
 * ResetPasswordContract.Presenter or Router gets ResetPasswordPresenter or ResetPasswordRouter.
 */
package com.brilatix.modules.forgotpassword.password.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.forgotpassword.password.contract.ResetPasswordContract
import com.brilatix.modules.forgotpassword.password.presenter.ResetPasswordPresenter
import com.brilatix.modules.forgotpassword.password.router.ResetPasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ResetPasswordModule {

    /**
     * The scope keeps one presenter per component instance, shared by every injection within it.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ResetPasswordPresenter): ResetPasswordContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ResetPasswordRouter): ResetPasswordContract.Router
}
