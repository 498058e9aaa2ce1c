/*
 * Declares how a MobileAccessParentComponent is obtained for a given fragment, leaving
 * construction to implementers.
 */
package com.brilatix.mobileaccess.modules.parent.di

import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment

interface MobileAccessParentComponentProvider {
    fun provideMobileAccessParentComponent(
        fragment: MobileAccessParentFragment
    ): MobileAccessParentComponent
}
