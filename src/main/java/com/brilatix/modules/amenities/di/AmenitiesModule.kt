/*
 * Maps the contract's router and presenter interfaces to their concrete classes, and the fragment
 * scope makes every injection within one component get the same router and presenter instance.
 */
package com.brilatix.modules.amenities.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.amenities.contract.AmenitiesContract
import com.brilatix.modules.amenities.presenter.AmenitiesPresenter
import com.brilatix.modules.amenities.router.AmenitiesRouter
import dagger.Binds
import dagger.Module

@Module
abstract class AmenitiesModule {

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: AmenitiesRouter): AmenitiesContract.Router

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: AmenitiesPresenter): AmenitiesContract.Presenter

}
