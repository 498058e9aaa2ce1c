/*
 * On dialog cancel, clears both pending capture URIs, answers the fragment's file path callback
 * with an empty array, then drops the callback.
 */
package app.webview

import android.content.DialogInterface
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment

class FileChooserCancelListener(private val fragment: CombinedWebViewFragment) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.apply {
            pendingVideoUri = null
            pendingImageUri = null
            filePathCallback?.onReceiveValue(emptyArray())
            filePathCallback = null
        }
    }
}
