/*
 * Dagger module for SCMobileAccessComponent. Injecting ZalmeLiaContract.Presenter or Router yields
 * SCMobileAccessPresenter or SCMobileAccessRouter.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.contract.ZalmeLiaContract
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.router.SCMobileAccessRouter
import dagger.Binds
import dagger.Module

@Module
abstract class SCMobileAccessModule {
    @Binds
    abstract fun bindPresenter(presenter: SCMobileAccessPresenter): ZalmeLiaContract.Presenter

    @Binds
    abstract fun bindRouter(router: SCMobileAccessRouter): ZalmeLiaContract.Router
}
