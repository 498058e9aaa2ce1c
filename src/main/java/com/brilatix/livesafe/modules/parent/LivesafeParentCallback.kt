package com.brilatix.livesafe.modules.parent

/**
 * Implemented by the parent screen, so the screens on its tabs can ask it to open the report.
 */
interface LivesafeParentCallback {
    fun onReportIncidentClick()
}
