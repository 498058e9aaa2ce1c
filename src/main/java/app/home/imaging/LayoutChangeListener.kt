/*
 * Copies a Boolean from a shared Ref box into the behavior's textFormat whenever the watched view
 * is laid out again. The box is read afresh on each layout change, so whatever was last stored
 * there applies at the next layout. The view and bounds arguments are not read, and both mode
 * branches take the same steps.
 */
package app.home.imaging

import android.view.View
import com.brilatix.modules.home.view.CollapsingImageBehavior
import kotlin.jvm.internal.Ref

class LayoutChangeListener(
        val textFormatRef: Ref.ObjectRef<Any?>,
        val behavior: CollapsingImageBehavior?,
        val mode: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (mode) {
            0 -> {
                var textFormat = textFormatRef.element;
                // The cast throws ClassCastException if the box holds a non-Boolean; null leaves
                // textFormat unchanged, as does a null behavior.
                var textFormatValue = textFormat as Boolean?
                if(textFormatValue != null) {
                    behavior?.textFormat = textFormatValue
                }
            }
            else -> {
                var otherTextFormat = textFormatRef.element;
                var otherTextFormatValue = otherTextFormat as Boolean?
                if(otherTextFormatValue != null) {
                    behavior?.textFormat = otherTextFormatValue
                }
            }
        }
    }
}
