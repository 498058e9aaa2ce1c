package com.ixtarex.stidcontroller

/**
 * These keys name stored values; renaming one stops earlier saved data from being found.
 */
const val BUILDING_LOG = "Building"

const val SERVER_NAME = "serverName"
const val UUID = "uuid"
const val STID = "stid"
const val STID_ONBOARDING_COMPLETED = "isStidOnboardingCompleted"
