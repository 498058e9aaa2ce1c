/*
 * Binds the constructor-injected presenter and router classes to their contract interfaces, so
 * anything in the subcomponent that asks for MobileAccessSwitchContract.Presenter or Router
 * receives these concrete classes.
 */
package com.brilatix.mobileaccess.modules._switch.di

import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import com.brilatix.mobileaccess.modules._switch.presenter.MobileAccessSwitchPresenter
import com.brilatix.mobileaccess.modules._switch.router.MobileAccessSwitchRouter
import dagger.Binds
import dagger.Module

@Module
abstract class MobileAccessSwitchModule {

    @Binds
    abstract fun bindPresenter(presenter: MobileAccessSwitchPresenter): MobileAccessSwitchContract.Presenter

    @Binds
    abstract fun bindRouter(router: MobileAccessSwitchRouter): MobileAccessSwitchContract.Router
}
