package com.brilatix.app.data.macmanager.entities

import com.brilatix.entities.macmanager.OnboardingFlowTypeEntity

/** initiatedType is the value stored under the "ACSInitiatedFlow" preference. */
enum class OnboardingFlowType(val initiatedType: String) {
    ACS_INITIATED("ACS_INITIATED"),
    USER_INITIATED("USER_INITIATED"),
    MANUAL_INITIATED("MANUAL_INITIATED");

    fun toDomainEntity(): OnboardingFlowTypeEntity = OnboardingFlowTypeEntity.valueOf(name)
}
