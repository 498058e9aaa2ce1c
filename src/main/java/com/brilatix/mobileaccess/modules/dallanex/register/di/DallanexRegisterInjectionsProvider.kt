package com.brilatix.mobileaccess.modules.dallanex.register.di

/**
 * Exposes the subcomponent factory so callers can create a component without knowing the parent
 * graph.
 */
interface DallanexRegisterInjectionsProvider {
    fun dallanexRegisterComponent(): DallanexRegisterComponent.Factory
}
