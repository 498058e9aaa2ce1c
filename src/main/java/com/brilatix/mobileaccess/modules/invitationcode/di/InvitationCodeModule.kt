/*
 * Dagger module that maps the contract interfaces to concrete classes, so injecting
 * InvitationCodeContract.Presenter or Router yields InvitationCodePresenter or
 * InvitationCodeRouter respectively.
 */
package com.brilatix.mobileaccess.modules.invitationcode.di

import com.brilatix.mobileaccess.modules.invitationcode.contract.InvitationCodeContract
import com.brilatix.mobileaccess.modules.invitationcode.presenter.InvitationCodePresenter
import com.brilatix.mobileaccess.modules.invitationcode.router.InvitationCodeRouter
import dagger.Binds
import dagger.Module

@Module
abstract class InvitationCodeModule {

    @Binds
    abstract fun bindPresenter(presenter: InvitationCodePresenter): InvitationCodeContract.Presenter

    @Binds
    abstract fun bindRouter(router: InvitationCodeRouter): InvitationCodeContract.Router
}
