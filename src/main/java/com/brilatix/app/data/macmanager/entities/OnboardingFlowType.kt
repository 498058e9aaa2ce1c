package com.brilatix.app.data.macmanager.entities

import com.brilatix.entities.macmanager.OnboardingFlowTypeEntity

/**
 * How a mobile-access credential is started for the building; [initiatedType] is the value kept
 * in the "ACSInitiatedFlow" preference that the mobile-access screens read.
 */
enum class OnboardingFlowType(val initiatedType: String) {
    ACS_INITIATED("ACS_INITIATED"),
    USER_INITIATED("USER_INITIATED"),
    MANUAL_INITIATED("MANUAL_INITIATED");

    fun toDomainEntity(): OnboardingFlowTypeEntity = OnboardingFlowTypeEntity.valueOf(name)
}
