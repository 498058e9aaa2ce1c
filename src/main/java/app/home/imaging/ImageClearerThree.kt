/*
 * Clears the held ImageView by setting a null bitmap, ignoring the drawable argument.
 */
package app.home.imaging

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageClearerThree(val view: ImageView) : Function1<Drawable?, Unit> {
    override fun invoke(receiver: Drawable?) {
        view.setImageBitmap(null)
    }
}
