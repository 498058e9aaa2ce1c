package com.brilatix.modules.localloggerdetails.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExportLogsHelperTest {

    @Test
    fun exportLogsSharesAFileWithEachEntryThroughTheFileProvider() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val helper = ExportLogsHelper(activity.applicationContext).apply { sdkName = "HID" }

        helper.exportLogs(activity, listOf(LocalLoggerDataEntity("HID", "reader found", "building-1", true)))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.brilatix.fileprovider", uri.authority)
        val text = activity.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertTrue(text, text.contains("[HID] reader found"))
    }

    @Test
    fun anEmptyLogListGivesTheNoLogsText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        assertEquals("No logs", ExportLogsHelper(activity).listOfLogs(emptyList()))
    }
}
