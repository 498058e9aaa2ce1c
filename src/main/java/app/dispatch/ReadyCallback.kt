/*
 * Funnels many unrelated library callback interfaces into one class: every callback casts `target`
 * to the type it expects and, where one method serves several behaviours, branches on `tag`. The
 * caller must pair `target` and `tag` consistently, because a mismatch only shows up as a
 * ClassCastException at the cast inside the callback. The longest path is `apply` with tag 1,
 * which sends a gzip-compressed JSON POST and turns the outcome into a backend response. `onFrame`
 * either re-orients a camera texture frame or delivers a frame while holding a reference count.
 * The remaining methods forward to refresh, navigation, sharing, logging or scheduling code, and
 * the class keeps no state beyond its two constructor values.
 */
package app.dispatch

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.MenuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sydalio.android.SydalioCallback
import com.sydalio.android.`$InternalALPlugin`
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.internal.support.CacheDirectoryProvider
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.navigation.NavigationView
import com.google.firebase.encoders.EncodingException
import com.brilatix.R
import com.brilatix.databinding.FragmentDiscoverBinding
import com.brilatix.mobileaccess.databinding.FragmentZalmeliaLandBinding
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.presenter.SCMobileAccessPresenter
import com.brilatix.mobileaccess.modules.zalmelia.landingpage.view.ZalmeLiaLandFragment
import com.brilatix.modules.articleview.universal.router.UniversalArticleViewRouter
import com.brilatix.modules.discover.presenter.DiscoverPresenter
import com.brilatix.modules.discover.view.DiscoverFragment
import com.brilatix.modules.locallogger.view.LocalLoggerActivity
import com.brilatix.modules.main.view.MainFragment
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.profile.v2.router.ProfileV2Router
import com.brilatix.modules.profile.view.ProfileActivity
import com.brilatix.modules.settings.view.SettingsActivity
import com.brilatix.modules.splash.presenter.SplashPresenter
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter
import com.lowagie.text.pdf.BaseFont
import com.lowagie.text.pdf.PdfGraphics2D
import com.norvevik.mobileaccesscore.OpenpathLogging
import com.norvevik.mobileaccesscore.`d_2$a`
import com.norvevik.mobileaccesscore.e_2
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.embrace.android.embracesdk.utils.exceptions.Unchecked
import io.embrace.android.embracesdk.utils.exceptions.function.CheckedFunction
import tasks.FrameDeliveryTask
import transport.CctBackend
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import no.nordicsemi.android.ble.AwaitingRequest
import no.nordicsemi.android.ble.RequestQueue
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.callback.SuccessCallback
import org.apache.commons.lang3.function.FailableCallable
import org.apache.commons.lang3.function.FailableSupplier
import org.mozilla.gecko.util.EventCallback
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.WebExtension
import org.mozilla.thirdparty.com.google.android.exoplayer2.extractor.BinarySearchSeeker
import org.mozilla.thirdparty.com.google.android.exoplayer2.trackselection.FixedTrackSelection
import org.mozilla.thirdparty.com.google.android.exoplayer2.trackselection.TrackSelection
import org.mozilla.thirdparty.com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import org.mozilla.thirdparty.com.google.android.exoplayer2.util.FlacStreamMetadata
import org.webrtc.CameraSession
import org.webrtc.MediaSource
import org.webrtc.TextureBufferImpl
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.g_2
import org.webrtc.r_2
import timber.log.Timber

/**
 * Shared callback whose behaviour is selected by [tag]; [target] is the object the callback acts on.
 */
class ReadyCallback(val target: Any?, val tag: Int) :
    FailableSupplier<Any?, Throwable>,
    PdfGraphics2D.CompositeFontDrawer.DrawStringFunction,
    SwipeRefreshLayout.OnRefreshListener,
    BinarySearchSeeker.SeekTimestampConverter,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    SuccessCallback,
    SydalioCallback,
    NavigationView.OnNavigationItemSelectedListener,
    Branch.BranchLinkCreateListener,
    VideoSink,
    FailCallback,
    GeckoResult.Consumer<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    CacheDirectoryProvider,
    Function<Any?, Any?, Throwable>,
    io.embrace.android.embracesdk.utils.Function<Any?, Any?> {

    /**
     * Casts target to FailableCallable and returns its `call()` result; any Throwable it raises
     * propagates unchanged, as FailableSupplier allows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = ((target as FailableCallable<Any?, Throwable>)).call()

    /**
     * Forwards all four arguments unchanged to the target's `b` and returns whatever width that
     * yields; `tag` is ignored.
     */
    override fun drawString(text: String, standardFont: BaseFont, x: Double, y: Double): Double =
        (target as PdfGraphics2D).b(text, standardFont, x, y)

    /**
     * Tag 4 selects the landing fragment; every other tag, including unlisted ones, treats target
     * as DiscoverFragment.
     */
    override fun onRefresh() {
        when (tag) {
            4 -> {
                // Here credentials are refreshed first and the spinner is cleared afterwards, the
                // reverse of the order in the other branch.
                val fragment = target as ZalmeLiaLandFragment
                (fragment.presenter as SCMobileAccessPresenter).refreshCredentials()
                (fragment.binding as FragmentZalmeliaLandBinding).swipeRefreshLayout.isRefreshing = false
            }
            else -> {
                val fragment = target as DiscoverFragment
                val swipeRefreshLayout = (fragment.binding as FragmentDiscoverBinding).swipeRefreshLayout
                // The refresh indicator is cleared before `loadContent(true)` starts, so it does
                // not stay visible while content loads.
                swipeRefreshLayout.isRefreshing = false
                (fragment.presenter as DiscoverPresenter).loadContent(true)
            }
        }
    }

    /**
     * Converts a time in microseconds into the FLAC stream's sample number, which is then used as
     * the seek target.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long =
        (target as FlacStreamMetadata).getSampleNumber(timeUs)

    /**
     * Ignores `tag` and passes the factory target and the definition to the static helper `a`.
     */
    override fun createAdaptiveTrackSelection(
        type: TrackSelection.Definition
    ): TrackSelection = FixedTrackSelection.Factory.a(target as FixedTrackSelection.Factory, type)

    /**
     * Tag 12 only logs a message; every other tag resets `r` on the AwaitingRequest to 0. The
     * device argument is not used in either branch.
     */
    override fun onRequestCompleted(device: BluetoothDevice) {
        when (tag) {
            // The message reads a value through a chain of outer-instance references, so a wrong
            // type anywhere along the chain throws at the cast.
            12 -> OpenpathLogging.v(
                "reader ${((target as e_2.b).`this$0`.n as `d_2$a`).`this$0`.a} notifications enabled"
            )
            else -> (target as AwaitingRequest<*>).r = 0
        }
    }

    /**
     * The directory is looked up again on every call, through `getFilesDir()` on the builder's `a`
     * field.
     */
    override fun provide(): File =
        (target as ChuckerInterceptor.Builder).a.getFilesDir()

    /**
     * Runs inside the synchronization guard's critical section; it loads the active contexts from
     * `b` and hands each one to `c`, then returns null because the section produces no value.
     */
    override fun execute(): Any? {
        val wi = target as WorkInitializer
        val backend = wi.b
        val scheduler = wi.c
        // When no contexts are active, nothing is scheduled; every context is passed with 1 as the
        // second argument.
        for (transportContext: TransportContext in backend.loadActiveContexts()) {
            scheduler.schedule(transportContext, 1)
        }
        return null
    }

    /**
     * Tag 1 performs the HTTP send; any other tag skips the block and delegates to `Unchecked.a`
     * with target as a CheckedFunction.
     */
    override fun apply(input: Any?): Any? {
        when (tag) {
            1 -> {
                val backend = (target as CctBackend)
                val request = (input as CctBackend.BackendRequest)
                Logging.d("CctTransportBackend", "Making request to: %s", request.url)
                val urlConnection: HttpURLConnection =
                    request.url.openConnection() as HttpURLConnection
                // Connect timeout is fixed at 30,000 ms, while the read timeout is taken from the
                // backend.
                urlConnection.setConnectTimeout(30000)
                urlConnection.setReadTimeout(backend.readTimeout)
                urlConnection.setDoOutput(true)
                // Redirects are not followed automatically, so 301, 302 and 307 reach the check
                // further down and are returned to the caller.
                urlConnection.setInstanceFollowRedirects(false)
                urlConnection.setRequestMethod("POST")
                urlConnection.setRequestProperty(
                    "User-Agent",
                    String.format("datatransport/%s android/", "3.0.0")
                )
                // The body is gzipped below, which this header declares; Accept-Encoding lets the
                // server gzip the reply, and the read path handles that.
                urlConnection.setRequestProperty("Content-Encoding", "gzip")
                urlConnection.setRequestProperty("Content-Type", "application/json")
                urlConnection.setRequestProperty("Accept-Encoding", "gzip")
                val str: String? = request.apiKey

                // The API key header is added only when the request carries a non-null key.
                if (str != null) {
                    urlConnection.setRequestProperty("X-Goog-Api-Key", str)
                }
                try {
                    // Nested `use` blocks close the gzip stream before the connection stream, so
                    // the gzip trailer is written before the response code is read.
                    urlConnection.getOutputStream().use { out ->
                        GZIPOutputStream(out).use { gzippedOut ->
                            val writer = BufferedWriter(OutputStreamWriter(gzippedOut))
                            backend.dataEncoder.encode(request.requestBody, writer)
                        }
                    }
                } catch (cause: ConnectException) {
                    // Connection failures are turned into a 500 response with no redirect and a
                    // zero wait, instead of being thrown.
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", cause)
                    return CctBackend.BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
                } catch (cause: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", cause)
                    return CctBackend.BackendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L)
                } catch (cause: EncodingException) {
                    // Encoding failures are mapped to 400 with no redirect and a zero wait.
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", cause)
                    return CctBackend.BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
                } catch (cause: IOException) {
                    // ConnectException and UnknownHostException are subclasses of IOException, so
                    // they must be caught first to yield 500; any other IOException falls through
                    // to this 400 branch.
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", cause)
                    return CctBackend.BackendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L)
                }
                // `getResponseCode()` waits for the server's reply, and the header fields logged
                // below come from that reply.
                val responseCode: Int = urlConnection.getResponseCode()
                val statusCode: String = "" + responseCode

                Logging.i("CctTransportBackend", "Status Code: $statusCode")
                Logging.i(
                    "CctTransportBackend", "Content-Type: " + urlConnection.getHeaderField(
                        "Content-Type"
                    )
                )
                Logging.i(
                    "CctTransportBackend", "Content-Encoding: " + urlConnection.getHeaderField(
                        "Content-Encoding"
                    )
                )

                // Only 301, 302 and 307 are treated as redirects; each returns the Location header
                // as a URL with a zero wait. Other 3xx codes, such as 308, fall into the non-200
                // branch.
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == 307) {
                    val location: String? = urlConnection.getHeaderField("Location")

                    return CctBackend.BackendResponse(
                        responseCode,
                        URL(location),
                        0L
                    )
                }
                // Any other non-200 code is returned without reading the body; for example, 503
                // gives a response of (503, null, 0).
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    return CctBackend.BackendResponse(responseCode, null, 0L)
                }
                // The body is decompressed only when Content-Encoding is exactly "gzip"; otherwise
                // the raw stream is read.
                urlConnection.getInputStream().use { inputStream ->
                    val stream: InputStream =
                        if ("gzip" == urlConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }

                    stream.use { bodyStream ->
                        val reader = BufferedReader(InputStreamReader(bodyStream))
                        // The JSON reply is parsed and its `nextRequestWaitMillis` becomes the
                        // wait value of the returned response.
                        val nextCallTime: Long = LogResponse.fromJson(reader)
                            .nextRequestWaitMillis

                        return CctBackend.BackendResponse(
                            responseCode,
                            null,
                            nextCallTime
                        )
                    }
                }
            }
        }
        // Reached only for tags other than 1, because every tag-1 path returns earlier.
        @Suppress("UNCHECKED_CAST")
        return Unchecked.a(target as CheckedFunction<Any?, Any?>, input)
    }

    /**
     * Tag 5 uses the article router and every other tag uses the profile router; both branches
     * follow the same share flow.
     */
    override fun onLinkCreate(url: String?, error: BranchError?) {
        when (tag) {
            5 -> {
                val router = target as UniversalArticleViewRouter
                // When an error is reported, it is logged and no chooser is shown. A null URL with
                // no error is still shared, as a null text extra.
                if (error != null) {
                    Timber.e(error.message)
                    return
                }
                // Builds a plain-text SEND intent and wraps it in a chooser titled with the
                // `share_link_subject` string.
                val intent = Intent("android.intent.action.SEND").setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", url)
                router.fragment.requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            router.fragment.requireContext(),
                            R.string.share_link_subject
                        )
                    )
                )
            }
            else -> {
                val router = target as ProfileV2Router
                if (error != null) {
                    Timber.e(error.message)
                    return
                }
                val intent = Intent("android.intent.action.SEND").setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", url)
                router.fragment.requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        `$InternalALPlugin`.getStringNoDefaultValue(
                            router.fragment.requireContext(),
                            R.string.share_link_subject
                        )
                    )
                )
            }
        }
    }

    /**
     * Tag 10 attaches the presenter's message delegate under a fixed name to the extension and
     * ignores a null extension. Every other tag forwards the value as a nullable Throwable, so any
     * non-Throwable value throws at that cast.
     */
    override fun accept(value: Any?) {
        when (tag) {
            10 -> {
                val presenter = target as SsoGeckoWebViewPresenter
                val extension = value as WebExtension?
                if (extension != null) {
                    extension.setMessageDelegate(presenter.getMessageDelegate(), "HqoAppJsWorker")
                }
            }
            else -> {
                EventCallback.a(target as EventCallback, value as Throwable?)
            }
        }
    }

    /**
     * A localization update is broadcast locally only when localization succeeds; a failure sends
     * nothing.
     */
    override fun onLocalizeFinished(success: Boolean) {
        val tp = target as SplashPresenter
        if (success) {
            LocalBroadcastManager.getInstance(tp.context).sendBroadcast(Intent("update_localization"))
        }
    }

    /**
     * Returns true for the four handled drawer items and false for any other, which signals to the
     * view that the selection was not consumed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment = target as MainFragment
        return when (item.getItemId()) {
            R.id.drawer_nav_profile -> {
                ProfileActivity.navigate(fragment.getActivity())
                true
            }
            R.id.drawer_nav_settings -> {
                SettingsActivity.navigate(fragment.getActivity())
                true
            }
            R.id.drawer_nav_notifications -> {
                NotificationsSettingsV1Activity.navigate(fragment.getActivity())
                true
            }
            R.id.drawer_nav_local_logger -> {
                LocalLoggerActivity.navigate(fragment.getActivity())
                true
            }
            else -> false
        }
    }

    /**
     * Passes the device and status unchanged to the queue's `b`.
     */
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        (target as RequestQueue).b(device, status)
    }

    /**
     * Tag 20 handles camera texture frames; every other tag delivers the frame to a video source.
     */
    override fun onFrame(videoFrame: VideoFrame) {
        when (tag) {
            20 -> {
                val capturerFrameListener = target as g_2.c_2
                val camera2Session = capturerFrameListener.`this$0`
                // `c()` is called before the state check, so it runs even for frames that are then
                // dropped.
                camera2Session.c()
                // Frames that arrive after the session has left the RUNNING state are logged and
                // dropped.
                if (camera2Session.o != g_2.d_2.RUNNING) {
                    org.webrtc.Logging.d(
                        "Camera2Session",
                        "Texture frame captured but camera is no longer running."
                    )
                    return
                }
                // Flag `p` makes this block run only for the first delivered frame of the session.
                if (!camera2Session.p) {
                    camera2Session.p = true
                    val frameLatencyMs =
                        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - camera2Session.q)
                    g_2.r.javaClass
                }
                // The buffer must be a TextureBufferImpl or the cast throws; flag `i` and the
                // negated `h` are passed along with it.
                val flippedBuffer = CameraSession.a(
                    videoFrame.getBuffer() as TextureBufferImpl,
                    camera2Session.i,
                    -camera2Session.h
                )
                var frameOrientation: Int =
                    CameraSession.b(camera2Session.d)
                // Back-facing cameras rotate the other way round
                if (!camera2Session.i) {
                    // When `i` is false, the orientation is mirrored, so 90 becomes 270.
                    frameOrientation = 360 - frameOrientation
                }
                // For example, `h` = 90 and an orientation of 270 gives (90 + 270) % 360 = 0.
                val rotation = (camera2Session.h + frameOrientation) % 360
                val newFrame =
                    VideoFrame(flippedBuffer, rotation, videoFrame.getTimestampNs())
                camera2Session.c.onFrameCaptured(camera2Session, newFrame)
                // The new frame is released right after the callback, so a listener that keeps the
                // frame must retain it itself.
                newFrame.release()
            }
            else -> {
                val videoSource: MediaSource = target as VideoSource
                // The delivery task is created before the reference check, but it runs only if a
                // reference is obtained.
                val deliveryTask = FrameDeliveryTask(29, videoSource, videoFrame)
                val refCountDelegate: r_2 = videoSource.a
                val refCount: AtomicInteger = refCountDelegate.a
                // Take a reference only while the source has not been released yet
                var retained = true
                // Increments the count only while it is non-zero; zero means the source is already
                // released and the frame is dropped. For example, a count of 2 becomes 3.
                var count = refCount.get()
                while (true) {
                    if (count == 0) {
                        retained = false
                        break
                    }
                    // `weakCompareAndSet` may fail spuriously or lose a race with another thread,
                    // so the loop re-reads the count and retries.
                    if (refCount.weakCompareAndSet(count, count + 1)) {
                        break
                    }
                    count = refCount.get()
                }
                // The reference taken above is released in `finally`, even when the delivery task
                // throws.
                if (retained) {
                    try {
                        deliveryTask.run()
                    } finally {
                        refCountDelegate.release()
                    }
                }
            }
        }
    }
}
