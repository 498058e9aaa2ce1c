/*
 * Dagger subcomponent for the credential-added dialog: its factory binds the CredentialAddedDialog
 * instance, CredentialAddedModule supplies the presenter and router bindings, and inject fills the
 * dialog.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CredentialAddedModule::class])
interface CredentialAddedComponent {
    fun inject(fragment: CredentialAddedDialog)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CredentialAddedDialog): CredentialAddedComponent
    }
}
