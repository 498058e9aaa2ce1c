/*
 * Exposes the Dagger factory that builds ZalmeLiaCardComponent for a given fragment.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.di

interface ZalmeLiaCardInjectionsProvider {
    fun zalmeLiaCardComponent(): ZalmeLiaCardComponent.Factory
}
