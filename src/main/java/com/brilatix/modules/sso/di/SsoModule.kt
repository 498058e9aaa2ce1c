/*
 * Binds SsoPresenter as SsoContract.Presenter; the scope gives one presenter per component
 * instance.
 */
package com.brilatix.modules.sso.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.sso.contract.SsoContract
import com.brilatix.modules.sso.presenter.SsoPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class SsoModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: SsoPresenter): SsoContract.Presenter
}
