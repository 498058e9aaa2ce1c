/*
 * Shared constants for the splash view package: a manual-building-switch key, Bluetooth and NFC
 * session keys, and logo and background file names.
 */
@file:JvmName("SplashFragmentKt")

package com.brilatix.modules.splash.view

const val IS_MANUAL_BUILDING_SWITCH = "is_manual_building_switch"
const val EMBRACE_SESSION_KEY_BLUETOOTH_SUPPORTED = "bluetooth supported"
const val EMBRACE_SESSION_KEY_NFC_SUPPORTED = "nfc supported"
const val LOGO_IMAGE_FILE_NAME = "default_app_logo.png"
const val BACKGROUND_IMAGE_FILE_NAME = "default_app_background.png"
