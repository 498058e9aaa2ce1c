/*
 * Maps the policies contract interfaces to their concrete presenter and router classes, so
 * anything asking for a contract type gets these implementations.
 */
package com.brilatix.modules.officecapacitynative.policies.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.presenter.GarvaRelPoliciesPresenter
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class GarvaRelPoliciesModule {

    /**
     * FragmentScope makes one presenter per component, so everything injected from the same
     * component shares it.
     */
    @Binds
    @FragmentScope
    abstract fun bindPresenter(presenter: GarvaRelPoliciesPresenter): GarvaRelPoliciesContract.Presenter

    @Binds
    @FragmentScope
    abstract fun bindRouter(router: GarvaRelPoliciesRouter): GarvaRelPoliciesContract.Router
}
