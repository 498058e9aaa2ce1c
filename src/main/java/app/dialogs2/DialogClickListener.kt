/*
 * Handles a button press in a dialog shown by the mobile access parent fragment, running one of
 * three handlers fixed at construction by the action integer. The pressed button index is ignored,
 * and every branch dismisses the dialog after its handler has run.
 */
package app.dialogs2

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.utils.extentions.openAppSettings

// action selects the handler: 0 opens Bluetooth settings, 1 opens the app settings, anything else retries access
class DialogClickListener(private val handler: MobileAccessParentFragment, private val action: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                handler.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                dialog.dismiss()
            }
            1 -> {
                handler.requireContext().openAppSettings(handler)
                dialog.dismiss()
            }
            else -> {
                // When the presenter reports openpath mode, openpath is restarted instead of
                // asking for permissions again.
                if (handler.presenter.isOpenpath()) {
                    handler.presenter.restartOpenpath()
                } else {
                    handler.requestPermissions()
                }
                dialog.dismiss()
            }
        }
    }
}
