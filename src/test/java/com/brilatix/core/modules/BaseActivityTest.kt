package com.brilatix.core.modules

import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.brilatix.core.DialogsTestApp
import com.brilatix.core.R
import com.brilatix.core.TestContentActivity
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import com.brilatix.core.utils.connectivity.ConnectionMonitorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class BaseActivityTest {

    private val activity = Robolectric.buildActivity(TestContentActivity::class.java).setup().get()

    private fun warning() = activity.supportFragmentManager
        .findFragmentByTag("ConnectivityWarningDialogFragment") as ConnectivityWarningDialogFragment?

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun connectivityWarningShowsWhenConnectionDropsAndGoesWhenItReturns() {
        activity.onConnectionStatusChanged(false)
        idle()
        val dialog = warning()!!
        assertTrue(dialog.isVisible)
        assertEquals("text:error_warning_no_connection", dialog.binding.connectivityWarningDialogMessage.text.toString())

        activity.onConnectionStatusChanged(false)
        idle()
        assertSame(dialog, warning())

        activity.onConnectionStatusChanged(true)
        idle()
        assertNull(warning())
    }

    @Test
    fun connectivityWarningRestoredAfterRecreationIsNotStackedAndGoesWhenConnectionReturns() {
        val controller = Robolectric.buildActivity(TestContentActivity::class.java).setup()
        controller.get().onConnectionStatusChanged(false)
        idle()
        controller.recreate()
        idle()
        val recreated = controller.get()
        fun warnings() = recreated.supportFragmentManager.fragments.filterIsInstance<ConnectivityWarningDialogFragment>()
        assertEquals(1, warnings().size)

        recreated.onConnectionStatusChanged(false)
        idle()
        assertEquals(1, warnings().size)

        recreated.onConnectionStatusChanged(true)
        idle()
        assertEquals(0, warnings().size)
    }

    @Test
    fun connectionMonitorReportsOnlineWhenTheNetworkReturnsBeforeItsLossIsDelivered() {
        val monitor = ConnectionMonitorImpl(activity)
        monitor.monitorConnections(activity) { }
        idle()
        val callback = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()
        callback.onLost(ShadowNetwork.newInstance(1))
        callback.onAvailable(ShadowNetwork.newInstance(1))
        idle()
        assertEquals(true, monitor.value)
    }

    @Test
    fun okButtonDismissesConnectivityWarning() {
        activity.onConnectionStatusChanged(false)
        idle()
        warning()!!.binding.connectivityWarningDialogButton.performClick()
        idle()
        assertNull(warning())
    }

    @Test
    fun navigateToFragmentReplacesContainerAndClearingEmptiesBackStack() {
        val first = Fragment()
        val second = Fragment()
        activity.navigateToFragment(first)
        activity.navigateToFragment(second, addToBackStack = true)
        idle()
        assertSame(second, activity.supportFragmentManager.findFragmentById(R.id.fragments_container))
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        activity.clearFragmentsBackStack()
        idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertSame(first, activity.supportFragmentManager.findFragmentById(R.id.fragments_container))
    }
}
