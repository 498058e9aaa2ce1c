/*
 * Puts each bitmap passed to invoke into the ImageView supplied when constructed.
 */
package app.home.imaging

import android.graphics.Bitmap
import android.widget.ImageView

class ImageViewBitmapSetter(val imageView: ImageView) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        imageView.setImageBitmap(bitmap)
    }
}
