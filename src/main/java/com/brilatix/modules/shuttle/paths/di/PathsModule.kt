/*
 * Binds the concrete presenter and router to their contract interfaces, each scoped to the
 * fragment, so one component always hands out the same presenter and the same router.
 */
package com.brilatix.modules.shuttle.paths.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.shuttle.paths.contract.PathsContract
import com.brilatix.modules.shuttle.paths.presenter.PathsPresenter
import com.brilatix.modules.shuttle.paths.router.PathsRouter

import dagger.Binds
import dagger.Module

@Module
abstract class PathsModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: PathsPresenter): PathsContract.Presenter

    @FragmentScope
    @Binds
    abstract fun bindRouter(router: PathsRouter): PathsContract.Router
}
