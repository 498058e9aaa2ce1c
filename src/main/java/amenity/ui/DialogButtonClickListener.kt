package amenity.ui

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog; the action number tells the callers' buttons
 * apart.
 */
class DialogButtonClickListener(val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
