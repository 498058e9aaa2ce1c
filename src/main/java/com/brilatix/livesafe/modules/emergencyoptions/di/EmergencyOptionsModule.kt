/*
 * Dagger module that binds the Emergency Options contract interfaces to EmergencyOptionsPresenter
 * and EmergencyOptionsRouter.
 */
package com.brilatix.livesafe.modules.emergencyoptions.di

import com.brilatix.livesafe.modules.emergencyoptions.contract.EmergencyOptionsContract
import com.brilatix.livesafe.modules.emergencyoptions.presenter.EmergencyOptionsPresenter
import com.brilatix.livesafe.modules.emergencyoptions.router.EmergencyOptionsRouter
import dagger.Binds
import dagger.Module

@Module
abstract class EmergencyOptionsModule {

    @Binds
    abstract fun bindPresenter(presenter: EmergencyOptionsPresenter): EmergencyOptionsContract.Presenter

    @Binds
    abstract fun bindRouter(router: EmergencyOptionsRouter): EmergencyOptionsContract.Router
}
