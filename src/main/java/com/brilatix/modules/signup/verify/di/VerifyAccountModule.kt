/*
 * Binds the concrete router and presenter to their contract interfaces. Each is scoped to the
 * fragment, so a component creates one of each.
 */
package com.brilatix.modules.signup.verify.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter
import com.brilatix.modules.signup.verify.router.VerifyAccountRouter
import dagger.Binds
import dagger.Module

@Module
abstract class VerifyAccountModule {
    /**
     * The scope means the presenter receives the same router instance as anything else this
     * component injects.
     */
    @FragmentScope
    @Binds
    abstract fun bindRouter(router: VerifyAccountRouter): VerifyAccountContract.Router

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: VerifyAccountPresenter): VerifyAccountContract.Presenter
}
