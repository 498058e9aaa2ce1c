/*
 * Lets a host build a CredentialAddedComponent bound to a given CredentialAddedDialog instance.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

import com.brilatix.mobileaccess.modules.credentialaddeddilog.view.CredentialAddedDialog

interface CredentialAddedComponentProvider {
    fun provideCredentialAddedComponent(fragment: CredentialAddedDialog): CredentialAddedComponent
}
