/*
 * Binds the contract's presenter and router interfaces to their concrete classes, which Dagger
 * builds through their @Inject constructors.
 */
package com.brilatix.modules.notificationssettings.v2.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import com.brilatix.modules.notificationssettings.v2.presenter.NotificationsSettingsV2Presenter
import com.brilatix.modules.notificationssettings.v2.router.NotificationsSettingsV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationsSettingsV2Module {

    /**
     * FragmentScope keeps one presenter and one router per component, so every request inside one
     * fragment's graph shares them.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: NotificationsSettingsV2Presenter):
            NotificationsSettingsV2Contract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: NotificationsSettingsV2Router):
            NotificationsSettingsV2Contract.Router
}
