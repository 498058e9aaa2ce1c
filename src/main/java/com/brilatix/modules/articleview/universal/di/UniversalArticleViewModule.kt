/*
 * Dagger module that maps the contract's Presenter and Router interfaces to their concrete
 * classes.
 */
package com.brilatix.modules.articleview.universal.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.articleview.universal.contract.UniversalArticleViewContract
import com.brilatix.modules.articleview.universal.presenter.UniversalArticleViewPresenter
import com.brilatix.modules.articleview.universal.router.UniversalArticleViewRouter
import dagger.Binds
import dagger.Module

@Module
abstract class UniversalArticleViewModule {

    /**
     * FragmentScope keeps one presenter per component, so every class injected from the same
     * fragment graph gets the same presenter instance.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: UniversalArticleViewPresenter): UniversalArticleViewContract.Presenter

    /**
     * Scoped the same way as the presenter, so all users share a single router per fragment.
     */
    @FragmentScope
    @Binds
    abstract fun bindRouter(router: UniversalArticleViewRouter): UniversalArticleViewContract.Router

}
