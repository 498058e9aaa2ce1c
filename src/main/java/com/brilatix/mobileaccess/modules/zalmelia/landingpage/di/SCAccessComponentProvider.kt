/*
 * Lets an owner build the SCMobileAccessComponent for a given ZalmeLiaLandFragment.
 */
package com.brilatix.mobileaccess.modules.zalmelia.landingpage.di

import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment

interface SCAccessComponentProvider {
    fun provideSCMobileAccessComponent(fragment: ZalmeLiaLandFragment) : SCMobileAccessComponent
}
