/*
 * Sets the bitmap handed to invoke on the privately held ImageView.
 */
package app.home.imaging

import android.graphics.Bitmap
import android.widget.ImageView

class LoadSuccessCallback(private val imageView: ImageView) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }
}
