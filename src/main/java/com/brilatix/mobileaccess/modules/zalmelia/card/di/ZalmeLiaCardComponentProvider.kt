/*
 * Implemented by the application context, which the fragment casts to build its injection
 * subcomponent.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.di

import com.brilatix.mobileaccess.modules.zalmelia.card.view.ZalmeLiaCardFragment

interface ZalmeLiaCardComponentProvider {
    fun provideZalmeLiaCardComponent(fragment: ZalmeLiaCardFragment): ZalmeLiaCardComponent
}
