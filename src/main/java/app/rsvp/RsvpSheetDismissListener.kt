/*
 * Closes the RSVP bottom sheet on click. Both mode values lead to the same dismiss call.
 */
package app.rsvp

import android.view.View
import com.brilatix.modules.contentrsvp.view.ContentRsvpBottomSheet

class RsvpSheetDismissListener(val sheet: ContentRsvpBottomSheet, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> sheet.dismiss()
            else -> sheet.dismiss()
        }
    }
}
