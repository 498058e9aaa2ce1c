/*
 * Dispatches a launcher result to the web view fragment by the request type fixed at construction.
 * Type 0 reads a camera ActivityResult: an OK result hands the pending video URI to the file path
 * callback, and any other result answers with an empty array and deletes that pending file. Type 1
 * turns an optional URI into a zero- or one-element array. Other types read a permission boolean
 * and grant or deny the pending web permission request.
 */
package app.webview

import android.app.Activity
import android.net.Uri
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import com.brilatix.utils.FilesUtils

class CameraResultCallback<T>(
    private val fragment: CombinedWebViewFragment,
    private val requestType: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        fragment.run {
            when (requestType) {
                // The unchecked cast throws ClassCastException if this requestType was paired with
                // a launcher of another result type.
                0 -> (result as ActivityResult).run {
                    if (resultCode != Activity.RESULT_OK) {
                        filePathCallback?.onReceiveValue(emptyArray())
                        pendingVideoUri?.let { uri ->
                            FilesUtils.deleteFileUri(requireContext(), uri)
                        }
                    } else {
                        pendingVideoUri?.let { uri ->
                            filePathCallback?.onReceiveValue(arrayOf(uri))
                        }
                    }
                }
                1 -> (result as Uri?).run {
                    val videoUris: Array<Uri> = if (this == null) {
                        emptyArray()
                    } else {
                            arrayOf(this)
                    }
                    filePathCallback?.onReceiveValue(videoUris)
                }
                else -> (result as Boolean).run {
                    val request = pendingPermissionRequest
                    if (this@run) {
                        request?.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    } else {
                        request?.deny()
                    }
                }
            }
        }
    }
}
