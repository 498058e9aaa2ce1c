/*
 * Tells Dagger which concrete classes serve as this screen's contract router and presenter. Both
 * bindings are FragmentScope, so everything asking within one component instance gets the same
 * router and the same presenter.
 */
package com.brilatix.modules.forgotpassword.verify.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.forgotpassword.verify.contract.ForgotPasswordVerifyAccountContract
import com.brilatix.modules.forgotpassword.verify.presenter.ForgotPasswordVerifyAccountPresenter
import com.brilatix.modules.forgotpassword.verify.router.ForgotPasswordVerifyAccountRouter
import dagger.Binds
import dagger.Module

@Module
abstract class ForgotPasswordVerifyAccountModule {
    @Binds
    @FragmentScope
    abstract fun bindRouter(router: ForgotPasswordVerifyAccountRouter): ForgotPasswordVerifyAccountContract.Router
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: ForgotPasswordVerifyAccountPresenter): ForgotPasswordVerifyAccountContract.Presenter
}
