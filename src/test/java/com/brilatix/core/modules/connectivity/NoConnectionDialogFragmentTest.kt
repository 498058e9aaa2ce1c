package com.brilatix.core.modules.connectivity

import android.os.Looper
import android.view.View
import com.brilatix.core.DialogsTestApp
import com.brilatix.core.TestContentActivity
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class NoConnectionDialogFragmentTest {

    @Test
    fun goBackDialogShowsLocalizedTextsAndRetryRunsCallbackThenDismissCallback() {
        val activity = Robolectric.buildActivity(TestContentActivity::class.java).setup().get()
        val fragmentManager = activity.supportFragmentManager
        var retries = 0
        var dismissed = 0
        NoConnectionDialogFragment.show(
            NoConnectionDialogFragment.DialogType.NO_CONNECTION_GO_BACK,
            fragmentManager,
            { dismissed++ },
            { retries++ }
        )
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = NoConnectionDialogFragment.findInFragmentManager(fragmentManager)!!
        assertEquals("text:constants_Uh_Oh", dialog.binding.dialogTitle.text.toString())
        assertEquals("text:MissingCredentials_BackButton_BackToHome", dialog.binding.dialogRetryButton.text.toString())

        dialog.binding.dialogRetryButton.performClick()
        assertEquals(1, retries)
        assertEquals(View.VISIBLE, dialog.binding.dialogFullScreenProgress.visibility)

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
        assertNull(NoConnectionDialogFragment.findInFragmentManager(fragmentManager))
    }
}
