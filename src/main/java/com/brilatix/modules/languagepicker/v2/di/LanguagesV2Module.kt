/*
 * Binds the concrete presenter and router to their contract interfaces under FragmentScope, so one
 * component hands out a single shared instance of each; Dagger must be able to construct both
 * classes.
 */
package com.brilatix.modules.languagepicker.v2.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.languagepicker.v2.contract.LanguagesV2Contract
import com.brilatix.modules.languagepicker.v2.presenter.LanguagesV2Presenter
import com.brilatix.modules.languagepicker.v2.router.LanguagesV2Router
import dagger.Binds
import dagger.Module

@Module
abstract class LanguagesV2Module {
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: LanguagesV2Presenter): LanguagesV2Contract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: LanguagesV2Router): LanguagesV2Contract.Router
}
