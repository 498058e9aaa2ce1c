/*
 * Dagger module mapping the parent screen's contract interfaces to concrete classes for injection.
 */
package com.brilatix.mobileaccess.modules.parent.di

import com.brilatix.mobileaccess.modules.parent.contract.MobileAccessParentContract
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter
import com.brilatix.mobileaccess.modules.parent.router.MobileAccessParentRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MobileAccessParentModule {
    /**
     * Binds only aliases the types, so Dagger must be able to build MobileAccessParentPresenter
     * itself.
     */
    @Binds
    abstract fun bindPresenter(presenter: MobileAccessParentPresenter): MobileAccessParentContract.Presenter

    @Binds
    abstract fun bindRouter(router: MobileAccessParentRouter): MobileAccessParentContract.Router
}
