/*
 * Tells Dagger to supply ContentRsvpPresenter wherever the contract's Presenter interface is
 * requested.
 */
package com.brilatix.modules.contentrsvp.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.contentrsvp.contract.ContentRsvpContract
import com.brilatix.modules.contentrsvp.presenter.ContentRsvpPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class ContentRsvpModule {

    /**
     * One presenter per component instance, shared across all its injection points.
     */
    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: ContentRsvpPresenter): ContentRsvpContract.Presenter
}
