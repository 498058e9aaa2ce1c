package com.brilatix.mobileaccess.modules.credentialaddeddilog.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface CredentialAddedInjectionsProvider {
    fun credentialAddedComponent(): CredentialAddedComponent.Factory
}
