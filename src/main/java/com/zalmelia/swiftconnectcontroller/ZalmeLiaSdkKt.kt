@file:JvmName("ZalmeLiaSdkKt")

package com.zalmelia.swiftconnectcontroller

/**
 * Shared keys and result values, exposed to Java as ZalmeLiaSdkKt.
 */
const val SC_TOKEN = "swift_connect_token"
const val GET_SC_TOKEN = "get_swift_connect_token"
const val ACTIVATE_DIGITAL_KEY = "activate_digital_key"
const val SC_ONBOARDING_COMPLETED = "zalmeLiaOnboardingCompleted"
const val SUCCESS = "success"
const val CANCELED  = "canceled"
