/*
 * Supplies the splash background by decoding the bundled default drawable through the fragment's
 * resources, returning null when decoding fails.
 */
package splash.background

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brilatix.R
import com.brilatix.modules.splash.view.SplashFragment

class DefaultBackgroundBitmapLoader(private val fragment: SplashFragment): () -> Bitmap? {
    override fun invoke(): Bitmap? {
        return BitmapFactory.decodeResource(fragment.resources, R.drawable.ic_default_app_bg)
    }
}
