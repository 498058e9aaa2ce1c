/*
 * Completes pending SSO web-view requests from activity results: action 0 answers a file prompt
 * with an optional URI, and other actions grant or reject permissions.
 */
package sso.callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment

class SsoGeckoResultCallback(private val fragment: SsoGeckoWebViewFragment, private val action: Int) :
    ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (action) {
            0 -> {
                val uris = when (val uri = result as Uri?) {
                    null -> emptyArray<Uri>()
                    else -> arrayOf(SsoGeckoWebViewFragment.copyUriToCacheFile(fragment.requireContext(), uri))
                }
                // If no file prompt is pending, the response is completed with null.
                fragment.pendingResponse?.complete(
                    fragment.pendingFilePrompt?.confirm(fragment.requireActivity(), uris)
                )
            }
            else -> {
                val map = result as Map<*, *>
                // Grant only when every requested permission was granted
                val granted = map.values.all { it as Boolean }
                // Nothing happens when no callback is pending, and an empty map counts as granted.
                fragment.permissionCallback?.let { if (granted) it.grant() else it.reject() }
            }
        }
    }
}
