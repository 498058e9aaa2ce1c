/*
 * Binds CredentialAddedPresenter and CredentialAddedRouter to the CredentialAddedContract
 * interfaces. Within CredentialAddedComponent, any request for the contract's Presenter or Router
 * is met by those concrete classes.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter.CredentialAddedPresenter
import com.brilatix.mobileaccess.modules.credentialaddeddilog.router.CredentialAddedRouter
import dagger.Binds
import dagger.Module

@Module
abstract class CredentialAddedModule {
    @Binds
    abstract fun bindPresenter(presenter: CredentialAddedPresenter): CredentialAddedContract.Presenter

    @Binds
    abstract fun bindRouter(router: CredentialAddedRouter): CredentialAddedContract.Router
}
