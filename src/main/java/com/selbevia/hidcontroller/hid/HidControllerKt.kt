/*
 * Top-level string constant, which Java code reaches as HidControllerKt.HID_ONBOARDING_COMPLETED.
 */
@file:JvmName("HidControllerKt")

package com.selbevia.hidcontroller.hid

const val HID_ONBOARDING_COMPLETED = "isHidOnboardingCompleted"
