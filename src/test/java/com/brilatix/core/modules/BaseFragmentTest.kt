package com.brilatix.core.modules

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brilatix.core.DialogsTestApp
import com.brilatix.core.TestContentActivity
import com.brilatix.core.databinding.ViewRetryBinding
import com.brilatix.core.modules.connectivity.warning.view.ConnectivityWarningDialogFragment
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.connectivity.ConnectionMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DialogsTestApp::class)
class BaseFragmentTest {

    class RecordingPresenter : BasePresenter {
        val calls = mutableListOf<String>()
        var view: BaseView? = null
        override fun <ViewType : BaseView> bindView(view: ViewType) { this.view = view; calls += "bind" }
        override fun unbindView() { view = null; calls += "unbind" }
        override fun onViewCreated() { calls += "created" }
        override fun onViewDestroyed() { calls += "destroyed" }
        override fun loadLocalization(keys: List<String>?) {}
    }

    class Monitor : ConnectionMonitor {
        var observer: Observer<Boolean>? = null
        override fun monitorConnections(owner: LifecycleOwner, observer: Observer<Boolean>) { this.observer = observer }
        override fun removeConnectionMonitors(observer: Observer<Boolean>) { this.observer = null }
    }

    class ScreenFragment : BaseFragment<RecordingPresenter, ScreenFragment, ViewRetryBinding>() {
        val monitor = Monitor()
        override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> ViewRetryBinding
            get() = ViewRetryBinding::inflate
        override val viewForBind: ScreenFragment get() = this
        override val subscribeToConnectivityChanges: Boolean get() = true
        override fun injectDependencies() {
            presenter = RecordingPresenter()
            connectionMonitor = monitor
        }
        override fun getLocalizationKeys(): List<String> = emptyList()
        override fun setLocalization(texts: Map<String, String>) {}
        override fun showLoading() = showActivityProgress(true, this)
        override fun hideLoading() = showActivityProgress(false, this)
    }

    @Test
    fun bindsPresenterAndForwardsConnectivityToActivityUntilViewIsDestroyed() {
        val activity = Robolectric.buildActivity(TestContentActivity::class.java).setup().get()
        val fragment = ScreenFragment()
        activity.navigateToFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(fragment, fragment.presenter.view)
        assertEquals(listOf("bind", "created"), fragment.presenter.calls)
        assertNotNull(fragment.binding.tryAgainButton)

        fragment.monitor.observer!!.onChanged(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ConnectivityWarningDialogFragment") as ConnectivityWarningDialogFragment?)

        fragment.showLoading()
        assertEquals(true, activity.isActivityProgressShown)

        activity.navigateToFragment(androidx.fragment.app.Fragment())
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.monitor.observer)
        assertEquals(listOf("bind", "created", "destroyed", "unbind"), fragment.presenter.calls)
    }
}
