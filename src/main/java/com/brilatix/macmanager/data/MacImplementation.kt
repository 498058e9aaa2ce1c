package com.brilatix.macmanager.data

/**
 * The controllers MACManager can pick; implementation is the value of the "macImplementation"
 * preference.
 */
enum class MacImplementation(val implementation: String) {
    HID("hid-origo"),
    OPENPATH("openpath-access"),
    STID("stid"),
}
