package com.brilatix.mobileaccess.modules.card.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface CardInjectionsProvider {
    fun cardComponent(): CardComponent.Factory
}
