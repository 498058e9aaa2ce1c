package com.brilatix

import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dallanex.kastlecontroller.DallanexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The build's resources reach the app's code: an activity of the app, under the app's theme, inflates its layout. */
@RunWith(RobolectricTestRunner::class)
class BuildPipelineTest {
    @Test
    fun appActivityInflatesItsLayoutUnderTheAppTheme() {
        Robolectric.buildActivity(DallanexActivity::class.java).use { controller ->
            val activity = controller.setup().get()
            assertNotNull(activity.findViewById<FrameLayout>(R.id.dallanex_root))
            val primary = TypedValue()
            activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true)
            assertEquals(ContextCompat.getColor(activity, R.color.brand), primary.data)
        }
    }
}
