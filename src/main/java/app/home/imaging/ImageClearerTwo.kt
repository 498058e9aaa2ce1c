/*
 * Ignores the drawable it receives and empties the held ImageView with a null bitmap.
 */
package app.home.imaging

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageClearerTwo(val imageView: ImageView) : Function1<Drawable?, Unit> {
    override fun invoke(drawable: Drawable?) {
        imageView.setImageBitmap(null)
    }
}
