package com.brilatix.entities.macmanager

import com.brilatix.app.data.macmanager.entities.OnboardingFlowType

/**
 * Who starts the mobile-access credential onboarding.
 */
enum class OnboardingFlowTypeEntity {
    ACS_INITIATED,
    USER_INITIATED,
    MANUAL_INITIATED;

    fun toDataEntity(): OnboardingFlowType = OnboardingFlowType.valueOf(name)
}
