/*
 * Shows each bitmap it is invoked with in the held ImageView.
 */
package app.home.imaging

import android.graphics.Bitmap
import android.widget.ImageView

class ImageBitmapSetterThree(val iv: ImageView) : Function1<Bitmap, Unit> {
    override fun invoke(bmp: Bitmap) {
        iv.setImageBitmap(bmp)
    }
}
