/*
 * Empties the held ImageView with a null bitmap whenever invoked; the drawable is not read.
 */
package app.home.imaging

import android.graphics.drawable.Drawable
import android.widget.ImageView

class PlaceholderFailureCallback(val view: ImageView) : Function1<Drawable?, Unit> {
    override fun invoke(d: Drawable?) {
        view.setImageBitmap(null)
    }
}
