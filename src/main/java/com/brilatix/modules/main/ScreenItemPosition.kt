/*
 * Fixed slots for screen items; ScreenItem sorts by index, not by declaration order.
 */
package com.brilatix.modules.main

enum class ScreenItemPosition(val index: Int) {
    HOME(0),
    SECONDARY_CONTENT(1),
    DISCOVER(2),
    NOTIFICATIONS(4),
    PROFILE(5)
}
