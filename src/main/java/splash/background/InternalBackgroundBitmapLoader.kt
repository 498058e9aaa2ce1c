/*
 * Loads the splash background PNG from internal storage via the fragment's context; requireContext
 * throws when the fragment is detached.
 */
package splash.background

import android.graphics.Bitmap
import com.brilatix.core.utils.extensions.getBitmapFromInternalStorage
import com.brilatix.modules.splash.view.SplashFragment

class InternalBackgroundBitmapLoader(private val fragment: SplashFragment): () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return fragment.requireContext().getBitmapFromInternalStorage("default_app_background.png")
    }
}
