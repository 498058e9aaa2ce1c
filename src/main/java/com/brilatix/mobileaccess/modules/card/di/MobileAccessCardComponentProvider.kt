/*
 * Lets a host build a CardComponent for a given CardFragment.
 */
package com.brilatix.mobileaccess.modules.card.di

import com.brilatix.mobileaccess.modules.card.view.CardFragment

interface MobileAccessCardComponentProvider {
    fun provideMobileAccessCardComponent(fragment: CardFragment): CardComponent
}
