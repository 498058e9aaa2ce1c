/*
 * Handles activity results for the profile fragment, with the identifier deciding how the untyped
 * result is read. The gallery identifier treats it as an optional image Uri and starts a profile
 * picture upload; every other identifier treats it as a permission grant flag.
 */
package profile.listeners

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import timber.log.Timber

class ProfileResultCallback(
    private val fragment: ProfileV1Fragment,
    private val identifier: Int,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any?) {
        when (identifier) {
            IDENTIFIER_GALLERY -> {
                // A null Uri is only logged and no upload starts.
                val imageUri = result as Uri?
                if (imageUri != null) {
                    fragment.presenter.uploadProfilePicture(imageUri, false)
                } else {
                    Timber.d("Gallery image uri is null")
                }
            }
            else -> {
                // A non-null Boolean is required here; on denial the fragment's permissionName is
                // shown as a short toast.
                val isGranted = result as Boolean
                if (isGranted) {
                    // Permission is granted. Continue the action or workflow
                    fragment.permissionCallback?.invoke()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.permissionName,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        const val IDENTIFIER_GALLERY = 0
    }
}
