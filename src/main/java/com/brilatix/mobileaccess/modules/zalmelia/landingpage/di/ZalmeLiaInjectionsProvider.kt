/*
 * Hands out the factory that creates an SCMobileAccessComponent.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

interface ZalmeLiaInjectionsProvider {
    fun requestSCComponent(): SCMobileAccessComponent.Factory
}
