/*
 * Maps the concrete presenter and router to their contract types. Each is scoped, so one instance
 * is shared within a single LanguagesV1Component.
 */
package com.brilatix.modules.languagepicker.v1.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.languagepicker.v1.contract.LanguagesV1Contract
import com.brilatix.modules.languagepicker.v1.presenter.LanguagesV1Presenter
import com.brilatix.modules.languagepicker.v1.router.LanguagesV1Router

import dagger.Binds
import dagger.Module

@Module
abstract class LanguagesV1Module {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: LanguagesV1Presenter): LanguagesV1Contract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: LanguagesV1Router): LanguagesV1Contract.Router
}
