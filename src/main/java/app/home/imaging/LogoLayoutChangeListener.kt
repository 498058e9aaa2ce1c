/*
 * On each layout change of the watched view, pushes the Boolean currently held in a shared Ref box
 * into the behavior's textFormat. Mode 0 and every other mode end in the same assignment, and no
 * bounds argument is read.
 */
package app.home.imaging

import android.view.View
import com.brilatix.modules.home.view.CollapsingImageBehavior
import kotlin.jvm.internal.Ref

class LogoLayoutChangeListener(
        val textFormatRef: Ref.ObjectRef<Any?>,
        val behavior: CollapsingImageBehavior?,
        val mode: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (mode) {
            0 -> {
                var textFormat = textFormatRef.element
                (textFormat as Boolean?)?.let{
                    behavior?.textFormat = it
                }
            }
            else -> {
                var textFormat = textFormatRef.element
                var textFormatValue = textFormat as Boolean?
                if(textFormatValue != null) {
                    behavior?.textFormat = textFormatValue
                }
            }
        }
    }
}
