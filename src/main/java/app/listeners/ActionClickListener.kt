/*
 * Dialog button listener that runs an optional action; type 0 leaves the dialog open, and any
 * other type dismisses it before running the action.
 */
package app.listeners

import android.content.DialogInterface

class ActionClickListener(
    private val type: Int,
    private val action: (() -> Unit)?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Type 0 runs the action without dismissing the dialog
            0 -> action?.invoke()
            else -> {
                dialog.dismiss()
                action?.invoke()
            }
        }
    }
}
