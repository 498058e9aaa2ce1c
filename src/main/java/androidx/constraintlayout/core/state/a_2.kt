/*
 * Adapts one object to many unrelated callback interfaces. Each override casts [target] to the
 * type that callback expects and forwards the event to it, so an instance only works for the
 * interfaces that match its target and throws ClassCastException for the others. Only
 * onConfigureTab and onRefresh read [kind]; every other override ignores it. The object holds no
 * state of its own, and any state it touches lives on the target.
 */
package androidx.constraintlayout.core.state

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.Camera
import android.util.SparseArray
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import bo.app.n4_2
import bo.app.r1_2

import com.sydalio.android.`$InternalALPlugin`
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.chuckerteam.chucker.internal.support.CacheDirectoryProvider
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brilatix.R
import com.brilatix.core.utils.extensions.applyTypeface
import com.brilatix.databinding.FragmentSpotlightBinding
import com.brilatix.mobileaccess.databinding.FragmentDallanexCardBinding
import com.brilatix.mobileaccess.databinding.FragmentMobileAccessParentBinding
import com.brilatix.mobileaccess.modules.dallanex.card.presener.DallanexCardPresenter
import com.brilatix.mobileaccess.modules.dallanex.card.view.DallanexCardFragment
import com.brilatix.mobileaccess.modules.parent.presenter.MobileAccessParentPresenter
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.modules.home.view.HomeFragment
import com.brilatix.modules.main.presenter.MainPresenter
import com.brilatix.modules.main.router.MainRouter
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.spotlight.presenter.SpotlightPresenter
import com.brilatix.modules.spotlight.view.SpotlightFragment
import com.brilatix.orderahead.modules.parent.view.OrderAheadParentFragment
import com.launchdarkly.eventsource.EventSource
import com.launchdarkly.sdk.android.h0_2
import com.launchdarkly.sdk.internal.events.DefaultEventProcessor
import com.norvevik.mobileaccesscore.OpenpathForegroundService
import com.norvevik.mobileaccesscore.OpenpathLogging
import com.norvevik.mobileaccesscore.h_2

import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.ble.BleManagerCallbacks
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.i_2
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.internal.Util

import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.reflect.TypeUtils
import org.apache.commons.lang3.reflect.Typed
import org.json.JSONObject
import org.mozilla.gecko.util.EventCallback
import org.mozilla.geckoview.GeckoResult
import org.mozilla.thirdparty.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener
import org.mozilla.thirdparty.com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import org.mozilla.thirdparty.com.google.android.exoplayer2.trackselection.RandomTrackSelection
import org.mozilla.thirdparty.com.google.android.exoplayer2.trackselection.TrackSelection
import org.mozilla.thirdparty.com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import org.mozilla.thirdparty.com.google.android.exoplayer2.util.EventDispatcher
import org.webrtc.CameraSession
import org.webrtc.Logging
import org.webrtc.TextureBufferImpl
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.f_2

import retrofit2.Converter

import timber.log.Timber

/** Shared callback object; [kind] selects the behaviour where one callback serves several screens, [target] is the object it acts on. */
class a_2(@JvmField val target: Any?, @JvmField val kind: Int) :
    Interpolator,
    OnSuccessListener<Any?>,
    IWebViewClientStateListener,
    CacheDirectoryProvider,
    SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.a_2<Cursor, Any?>,
    Converter<ResponseBody, Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    Branch.BranchLinkCreateListener,
    BottomNavigationView.OnNavigationItemSelectedListener,
    TabLayoutMediator.TabConfigurationStrategy,
    EventSource.RequestTransformer,
    DefaultEventProcessor.e_2,
    h_2.a_2,
    FailCallback,
    i_2.f_2,
    EventListener.Factory,
    Functions.FailableSupplier<Any?, Throwable>,
    Typed<Any?>,
    GeckoResult.Consumer<Any?>,
    EventDispatcher.Event<DefaultDrmSessionEventListener>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoSink {

    /**
     * Acts only on the "saveBatchUserAcuConfigs" event and only when the service's n is non-null;
     * any other string is ignored.
     */
    override fun a(o: Any?) {
        val service = target as OpenpathForegroundService
        val s = o as String
        if (s == "saveBatchUserAcuConfigs" && service.n != null) {
            // The clone and the save both run under the service's monitor, and the loop reads a
            // cloned snapshot rather than the live q0 array.
            synchronized(service) {
                val array: SparseArray<JSONObject> = service.q0.clone()
                val map = HashMap<String, String>()
                try {
                    // Keys the map by each config's "acuOpal" string, walking SparseArray keys in
                    // ascending order. Configs that share a key collapse to the later one: with
                    // keys 3 and 7 and equal acuOpal, the entry from 7 wins.
                    for (i in 0 until array.size()) {
                        val config = array.get(array.keyAt(i))
                        map[config.optString("acuOpal")] = config.toString()
                    }
                    service.n.g(service.z, map)
                } catch (e: Exception) {
                    OpenpathLogging.e("error saving batch acuConfigs", e)
                }
            }
        }
    }

    /**
     * Reports the target GATT's device as connected to the given callbacks.
     */
    override fun a(callbacks: BleManagerCallbacks) {
        val gatt = target as BluetoothGatt
        callbacks.onDeviceConnected(gatt.device)
    }

    /**
     * Completes the target event callback with the result value.
     */
    override fun accept(o: Any?) {
        (target as EventCallback).sendSuccess(o)
    }

    /**
     * Groups rows by the long in column 0, creating one HashSet per distinct id on first sight and
     * adding an entry built from columns 1 and 2. For example, rows (5,a,x), (5,b,y), (9,c,z) give
     * {5:{(a,x),(b,y)}, 9:{(c,z)}}. The caller's map is filled in place, and the return value is
     * always null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(cursor: Cursor): Any? {
        val map = target as MutableMap<Long, MutableSet<SQLiteEventStore.b>>
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            var set = map[id]
            if (set == null) {
                set = HashSet()
                map[id] = set
            }
            set.add(SQLiteEventStore.b(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * Bypasses the delegate for empty bodies. A content length of 0 yields null, while any other
     * length, including -1 for unknown, is passed on to the delegate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): Any? {
        val delegate = target as Converter<ResponseBody, Any?>
        return if (value.contentLength() != 0L) delegate.convert(value) else null
    }

    override fun create(call: Call): EventListener =
        Util.b(target as EventListener, call)

    override fun createAdaptiveTrackSelection(definition: TrackSelection.Definition): TrackSelection =
        RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)

    /**
     * Runs the target store's cleanUp as the guarded critical section and returns its result.
     */
    override fun execute(): Any? =
        (target as EventStore).cleanUp()

    /**
     * Turns a failable callable into a failable supplier by calling it, so any Throwable it raises
     * propagates unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? =
        (target as Functions.FailableCallable<Any?, Throwable>).call()

    override fun getInterpolation(v: Float): Float =
        Transition.f(target as String, v)

    override fun getType(): Type =
        TypeUtils.a(target as Type)

    /**
     * Kind 13 takes titles from the paths fragment's pager adapter, and any other kind uses the
     * order-ahead fragment's tabTitles list. In both branches a centred custom TextView is built
     * only when a body font exists; otherwise the plain tab text is set.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            13 -> {
                val fragment = target as PathsFragment
                val bodyFont = fragment.fontsProvider.bodyFont
                if (bodyFont != null) {
                    val view = TextView(fragment.requireContext())
                    view.text = fragment.viewPagerAdapter.getPageTitle(position)
                    view.gravity = Gravity.CENTER
                    view.typeface = bodyFont
                    tab.customView = view
                } else {
                    tab.text = fragment.viewPagerAdapter.getPageTitle(position)
                }
            }
            else -> {
                val fragment = target as OrderAheadParentFragment
                val titles = fragment.tabTitles
                // A null title list or a position past its end leaves the tab unconfigured instead
                // of throwing.
                if (titles != null && titles.size > position) {
                    val bodyFont = fragment.fontsProvider.bodyFont
                    if (bodyFont != null) {
                        val view = TextView(fragment.requireContext())
                        view.text = titles[position]
                        view.gravity = Gravity.CENTER
                        view.applyTypeface(bodyFont)
                        tab.customView = view
                    } else {
                        tab.text = titles[position]
                    }
                }
            }
        }
    }

    /**
     * Drops frames that arrive after the session has left RUNNING. Otherwise it rewrites the
     * texture buffer, mirrored only for the front camera, and corrects the rotation before
     * forwarding the frame.
     */
    override fun onFrame(frame: VideoFrame) {
        val session = target as f_2
        session.c()
        if (session.j != f_2.a_2.RUNNING) {
            Logging.d("Camera1Session", "Texture frame captured but camera is no longer running.")
        } else {
            if (!session.k) {
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - session.i)
                session.k = true
            }
            val buffer = frame.buffer as TextureBufferImpl
            val info = session.g
            val modifiedBuffer = CameraSession.a(buffer, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, 0)
            val deviceOrientation = CameraSession.b(session.c)
            // Back cameras rotate against the device and front cameras with it. With sensor
            // orientation 90 and device orientation 90, the back camera gets (90+270)%360 = 0 and
            // the front camera (90+90)%360 = 180. The modulo also folds 360-0 back to 0.
            val rotation = if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) 360 - deviceOrientation else deviceOrientation
            val frameRotation = (info.orientation + rotation) % 360
            val modifiedFrame = VideoFrame(modifiedBuffer, frameRotation, frame.timestampNs)
            // The rebuilt frame is released as soon as the listener returns, so a listener that
            // keeps it past the call must retain it.
            session.b.onFrameCaptured(session, modifiedFrame)
            modifiedFrame.release()
        }
    }

    /**
     * On success this opens a share chooser that carries the link as plain text, titled with the
     * share-subject string. On error it only logs the message.
     */
    override fun onLinkCreate(url: String?, error: BranchError?) {
        val router = target as MainRouter
        if (error == null) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url)
            router.fragment.requireActivity()
                .startActivity(
                    Intent.createChooser(
                        intent,
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            router.fragment.requireContext(),
                            R.string.share_link_subject
                        )
                    )
                )
        } else {
            Timber.e(error.message)
        }
    }

    /**
     * Forwards the selected item id to the main presenter, and returning true lets the navigation
     * view mark the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = target as MainFragment
        (fragment.presenter as MainPresenter).handleBottomNavigationClick(item.itemId)
        return true
    }

    /**
     * Opens the in-app message view only after the page has loaded and only when both B and c are
     * set. Any exception is logged instead of propagating into the web view callback.
     */
    override fun onPageFinished() {
        val manager = target as BrazeInAppMessageManager
        val tag = BrazeInAppMessageManager.E
        try {
            if (manager.B != null && manager.c != null) {
                BrazeLogger.d(tag, "Page has finished loading. Opening in-app message view wrapper.")
                manager.B.open(manager.c)
            }
        } catch (e: Exception) {
            BrazeLogger.e(tag, "Failed to open view wrapper in page finished listener", e)
        }
    }

    /**
     * Each kind reloads its screen and turns the refresh spinner off. Kinds 8, 9 and 10 stop the
     * spinner after starting the reload, while any other kind falls through to the spotlight
     * branch, which stops it first.
     */
    override fun onRefresh() {
        when (kind) {
            8 -> {
                val fragment = target as DallanexCardFragment
                (fragment.presenter as DallanexCardPresenter).updateReader()
                (fragment.binding as FragmentDallanexCardBinding).swipeRefreshLayout.isRefreshing = false
            }
            9 -> {
                val fragment = target as MobileAccessParentFragment
                (fragment.presenter as MobileAccessParentPresenter).onViewCreated()
                (fragment.binding as FragmentMobileAccessParentBinding).swipeRefreshLayout.isRefreshing = false
            }
            10 -> {
                // The home screen clears its scroll-listener state and empties the list before
                // asking for new content, so stale items are not kept on screen during the reload.
                val fragment = target as HomeFragment
                fragment.scrollListenerAdapter?.clear()
                fragment.contentAdapter.submitList(null)
                fragment.presenter.updateContent()
                fragment.viewHolder?.swipeRefreshLayout?.isRefreshing = false
            }
            else -> {
                val fragment = target as SpotlightFragment
                (fragment.binding as FragmentSpotlightBinding).swipeRefreshLayout.isRefreshing = false
                (fragment.presenter as SpotlightPresenter).loadContent(true)
            }
        }
    }

    /**
     * When a BLE request fails, pending scan results are flushed only if c() on the manager's j
     * returns true. Flushing is skipped quietly when the scanner rejects the call.
     */
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        val manager = (target as com.norvevik.mobileaccesscore.c_2).j
        if ((manager.j as com.norvevik.mobileaccesscore.c_2).c()) {
            try {
                OpenpathLogging.v("flush scan results")
                BluetoothLeScannerCompat.getScanner().flushPendingScanResults(manager.m)
            } catch (e: IllegalStateException) {
                // Flushing is best effort; failures are ignored.
            } catch (e: IllegalArgumentException) {
                // Flushing is best effort; failures are ignored.
            }
        }
    }

    override fun onSuccess(o: Any?) {
        n4_2.a(target as r1_2, o as Void?)
    }

    /**
     * Points the cache provider at the context's internal cache directory.
     */
    override fun provide(): File =
        (target as Context).cacheDir

    override fun sendTo(listener: DefaultDrmSessionEventListener) {
        DefaultDrmSessionManager.b(target as DefaultDrmSessionManager.MissingSchemeDataException, listener)
    }

    /**
     * Returns a copy of the request whose headers are the originals plus every header from the
     * source's c. Because addAll appends, a name present in both appears twice rather than being
     * replaced.
     */
    override fun transformRequest(request: Request): Request {
        val source = target as h0_2
        return request.newBuilder()
            .headers(request.headers.newBuilder().addAll(source.c.toHeadersBuilder().build()).build())
            .build()
    }
}
