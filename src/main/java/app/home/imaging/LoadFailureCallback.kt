/*
 * On invoke, clears the stored ImageView with a null bitmap; the drawable argument goes unused.
 */
package app.home.imaging

import android.graphics.drawable.Drawable
import android.widget.ImageView

class LoadFailureCallback(val imgView: ImageView) : Function1<Drawable?, Unit> {
    override fun invoke(result: Drawable?) {
        imgView.setImageBitmap(null)
    }
}
