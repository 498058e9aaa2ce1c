/*
 * Handles launcher results for the web view fragment's file, permission and location flows, and
 * reads the result's shape by the request type fixed at construction. Type 0 reads an image
 * capture ActivityResult. On OK it delivers the pending image URI; otherwise it answers with an
 * empty array and deletes that file. Type 1 takes a permission boolean and opens the full chooser
 * when granted, or falls back to the content picker when denied. Type 2 delivers picked URIs.
 * Other types settle the pending geolocation request, allowing it if any permission in the result
 * map was granted, e.g. fine denied but coarse granted still allows it.
 */
package app.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brilatix.core.utils.extensions.resolveIfOrElse
import com.brilatix.modules.webview.combined.view.CombinedWebViewFragment
import com.brilatix.utils.FilesUtils
import timber.log.Timber

class FileChooserResultCallback<T>(
    private val fragment: CombinedWebViewFragment,
    private val requestType: Int
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        fragment.run {
            when (requestType) {
                0 -> (result as ActivityResult).run {
                    if (resultCode == Activity.RESULT_OK) {
                        pendingImageUri?.let { uri ->
                            filePathCallback?.onReceiveValue(arrayOf(uri))
                        }
                    } else {
                        filePathCallback?.onReceiveValue(emptyArray())
                        pendingImageUri?.let { uri ->
                            FilesUtils.deleteFileUri(requireContext(), uri)
                        }
                    }
                }
                // Nothing happens unless both the fragment's file path callback and chooser params
                // are still set.
                1 -> (result as Boolean).let { isGranted ->
                    filePathCallback?.let { callback ->
                        fileChooserParams?.let { params ->
                            if (isGranted) {
                                openFileChooser(callback, params)
                            } else if (multipleContentResultLauncher != null && contentResultLauncher != null) {
                                val isMultipleFilesAllowed =
                                    params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
                                val activityLauncher = resolveIfOrElse(
                                    isMultipleFilesAllowed,
                                    { multipleContentResultLauncher!! },
                                    { contentResultLauncher!! }
                                )
                                val intent = fileChooserParams?.createIntent()
                                val mimeType = intent?.type ?: "*/*"
                                try {
                                    filePathCallback?.let {
                                        activityLauncher.launch(mimeType)
                                    }
                                } catch (e: ActivityNotFoundException) {
                                    Timber.e(e, "Unable to open file chooser")
                                    filePathCallback = null
                                }
                            }
                        }
                    }
                }
                // A null list becomes an empty array so the callback is still answered.
                2 -> ((result as List<Uri>?)?.toTypedArray() ?: emptyArray()).let { resultArray ->
                    filePathCallback?.onReceiveValue(resultArray)
                }
                else -> (result as Map<*, *>?).let { results ->
                    geolocationCallback?.let { geoLocationCallback ->
                        geoLocationCallback.invoke(geolocationOrigin, results!!.values.any { it == true }, false)
                    }
                }
            }
        }
    }
}
