/*
 * Binds the second profile screen's router and presenter classes to their contract interfaces for
 * ProfileV2Component.
 */
package com.brilatix.modules.profile.v2.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.profile.v2.contract.ProfileV2Contract
import com.brilatix.modules.profile.v2.presenter.ProfileV2Presenter
import com.brilatix.modules.profile.v2.router.ProfileV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class NewProfileModule {

    /**
     * The scoped bindings give one router and one presenter per component instance, so every
     * injection in that component gets the same object.
     */
    @FragmentScope
    @Binds
    abstract fun bindRouter(router: ProfileV2Router): ProfileV2Contract.Router

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ProfileV2Presenter): ProfileV2Contract.Presenter
}
