/*
 * Displays the bitmap passed to invoke in the ImageView given at construction.
 */
package app.home.imaging

import android.graphics.Bitmap
import android.widget.ImageView

class ImageBitmapSetterTwo(private val imageView: ImageView) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }
}
