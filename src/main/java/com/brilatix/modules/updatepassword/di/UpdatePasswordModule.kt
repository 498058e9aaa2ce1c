/*
 * Maps the presenter and router contract interfaces to their concrete classes. Anything injected
 * through the update-password component then receives those classes.
 */
package com.brilatix.modules.updatepassword.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.updatepassword.contract.UpdatePasswordContract
import com.brilatix.modules.updatepassword.presenter.UpdatePasswordPresenter
import com.brilatix.modules.updatepassword.router.UpdatePasswordRouter
import dagger.Binds
import dagger.Module

@Module
abstract class UpdatePasswordModule {

    /**
     * FragmentScope makes every request within one component instance get the same presenter.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: UpdatePasswordPresenter): UpdatePasswordContract.Presenter

    /**
     * The router is scoped the same way: one instance per component.
     */
    @Binds
    @FragmentScope
    abstract fun bindRouter(router: UpdatePasswordRouter): UpdatePasswordContract.Router
}
