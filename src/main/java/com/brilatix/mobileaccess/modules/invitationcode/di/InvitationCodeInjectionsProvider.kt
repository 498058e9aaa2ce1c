package com.brilatix.mobileaccess.modules.invitationcode.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface InvitationCodeInjectionsProvider {
    fun invitationCodeComponent(): InvitationCodeComponent.Factory
}
