package com.brilatix.livesafe.modules.emergencyoptions.di

interface EmergencyOptionsInjectionsProvider {
    fun emergencyOptionsComponent(): EmergencyOptionsComponent.Factory
}
