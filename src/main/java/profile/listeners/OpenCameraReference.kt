/*
 * Wraps fragment.openCamera as a () -> Unit callback object.
 */
package profile.listeners

import com.brilatix.modules.profile.v1.view.ProfileV1Fragment

class OpenCameraReference(
    val fragment: ProfileV1Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.openCamera()
    }
}
