/*
 * Dagger module that binds the privacy and security contract interfaces to their concrete
 * presenter and router. Each binding is FragmentScope, so one component instance shares one
 * presenter and one router.
 */
package com.brilatix.modules.privacysecurity.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.privacysecurity.contract.PrivacySecurityContract
import com.brilatix.modules.privacysecurity.presenter.PrivacySecurityPresenter
import com.brilatix.modules.privacysecurity.router.PrivacySecurityRouter
import dagger.Binds
import dagger.Module

@Module
abstract class PrivacySecurityModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PrivacySecurityPresenter): PrivacySecurityContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PrivacySecurityRouter): PrivacySecurityContract.Router
}
