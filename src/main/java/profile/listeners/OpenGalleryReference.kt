/*
 * Wraps fragment.openGallery as a () -> Unit callback; invoke only forwards.
 */
package profile.listeners

import com.brilatix.modules.profile.v1.view.ProfileV1Fragment

class OpenGalleryReference(
    private val fragment: ProfileV1Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.openGallery()
    }
}
