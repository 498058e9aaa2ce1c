/*
 * Callback given to the stops adapter. It shows a cancelable warning dialog whose title, message
 * and OK label come from the fragment's localization texts, and tapping OK only dismisses it.
 */
package com.brilatix.modules.shuttle.inboundoutbound.view

import androidx.appcompat.app.AlertDialog

class NoConnectionHandler(
    private val fragment: BasePathFragment
) : () -> Unit {

    override fun invoke() {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(fragment.localizationTexts?.get("notifications_page_pop_up_header_warning"))
            .setMessage(fragment.localizationTexts?.get("error_warning_no_connection"))
            .setPositiveButton(fragment.localizationTexts?.get("OK")) { _, _ -> }
            .setCancelable(true)
            .show()
    }
}
