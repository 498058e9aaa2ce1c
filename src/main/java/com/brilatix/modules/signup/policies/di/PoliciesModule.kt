/*
 * Maps the concrete policies presenter and router to their contract interfaces, so the fragment
 * and other injected code depend only on those interfaces.
 */
package com.brilatix.modules.signup.policies.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import com.brilatix.modules.signup.policies.router.PoliciesRouter

import dagger.Binds
import dagger.Module

@Module
abstract class PoliciesModule {

    /**
     * Because of the fragment scope, every request within one component gets the same presenter
     * instance.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PoliciesPresenter): PoliciesContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PoliciesRouter): PoliciesContract.Router

}
