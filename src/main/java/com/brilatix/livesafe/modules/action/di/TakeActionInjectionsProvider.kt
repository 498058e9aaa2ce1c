package com.brilatix.livesafe.modules.action.di

interface TakeActionInjectionsProvider {
    fun takeActionComponent(): TakeActionComponent.Factory
}
