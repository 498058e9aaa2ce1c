/*
 * Binds EventRsvpPresenter as the contract's Presenter, and scoping keeps one presenter per
 * component instance.
 */
package com.brilatix.modules.eventrsvp.di

import com.brilatix.core.di.FragmentScope
import com.brilatix.modules.eventrsvp.contract.EventRsvpContract
import com.brilatix.modules.eventrsvp.presenter.EventRsvpPresenter

import dagger.Binds
import dagger.Module

@Module
abstract class EventRsvpModule {

    @FragmentScope
    @Binds
    abstract fun bindPresenter(presenter: EventRsvpPresenter): EventRsvpContract.Presenter

}
