package com.brilatix.mobileaccess.modules.dallanex.card.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface DallanexCardInjectionsProvider {
    fun dallanexCardComponent(): DallanexCardComponent.Factory
}
