/*
 * Acts on the chooser dialog's choice for a web page file request. Index 0 launches the fragment's
 * content picker with the MIME type from the params' intent. It uses the multi-select picker when
 * the page asked for MODE_OPEN_MULTIPLE. Indexes 1 and 2 each store a prepared URI in one of the
 * fragment's pending fields and launch a capture intent, and the launcher callbacks later read
 * those fields. Other indexes do nothing.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import timber.log.Timber

class FileChooserClickListener(
    private val fragment: CombinedWebViewFragment,
    private val fileChooserParams: WebChromeClient.FileChooserParams?,
    private val filePathCallback: ValueCallback<Array<Uri>>?,
    private val photoUri: Uri?,
    private val takePictureIntent: Intent,
    private val videoUri: Uri?,
    private val takeVideoIntent: Intent
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // "which" is the index of the chosen item in the chooser dialog
        when (which) {
            0 -> fragment.apply {
                // Both launchers must exist; otherwise choice 0 does nothing and the page's
                // callback is left unanswered.
                if (multipleContentResultLauncher != null && contentResultLauncher != null) {
                    val isMultipleFilesAllowed =
                        this@FileChooserClickListener.fileChooserParams?.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                    val activityLauncher = resolveIfOrElse(
                        isMultipleFilesAllowed,
                        { multipleContentResultLauncher!! },
                        { contentResultLauncher!! }
                    )
                    val intent = this@FileChooserClickListener.fileChooserParams?.createIntent()
                    // Null params, a null intent or an untyped intent all fall back to matching
                    // every MIME type.
                    val mimeType = intent?.type ?: "*/*"
                    try {
                        this@FileChooserClickListener.filePathCallback?.let {
                            activityLauncher.launch(mimeType)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e, "Unable to open file chooser")
                        // This clears the fragment's callback, not the constructor parameter,
                        // because the apply receiver resolves first.
                        filePathCallback = null
                    }
                }
            }
            1 -> fragment.run {
                captureLauncher?.let { launcher ->
                    pendingVideoUri = photoUri
                    launcher.launch(takePictureIntent)
                }
            }
            2 -> fragment.run {
                fileChooserLauncher?.let { launcher ->
                    pendingImageUri = videoUri
                    launcher.launch(takeVideoIntent)
                }
            }
        }
    }
}
