package com.brilatix.livesafe.modules.parent.di

interface LivesafeParentInjectionsProvider {
    fun livesafeParentComponent(): LivesafeParentComponent.Factory
}
