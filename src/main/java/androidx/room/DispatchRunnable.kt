/*
 * Packs an integer opcode and three untyped slots (receiver, argument, payload) into one Runnable
 * so that many different callbacks can share a single class. run() switches on the opcode, casts
 * each slot to the type that branch expects, and calls one library method. The two constructors
 * differ in parameter order, and the first limits argument to String?, so callers must fill the
 * slots that the chosen branch reads. A slot of the wrong type is not caught when the object is
 * built; it throws ClassCastException only when run() executes.
 */
package androidx.room

import android.bluetooth.BluetoothDevice
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ListView
import bo.app.x_2
import com.appboy.Appboy
import com.appboy.events.FeedUpdatedEvent
import com.appboy.models.outgoing.AppboyProperties
import com.appboy.ui.AppboyFeedFragment
import com.appboy.ui.AppboyXamarinFormsFeedFragment
import com.norvevik.mobileaccesscore.OpenpathLogging
import app.openpath.support.KeyStoreManager
import java.io.IOException
import java.util.HashMap
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.SleepRequest
import no.nordicsemi.android.ble.ValueChangedCallback
import no.nordicsemi.android.ble.callback.ReadProgressCallback
import no.nordicsemi.android.ble.i_2
import org.mozilla.gecko.media.BaseHlsPlayer
import org.mozilla.gecko.media.GeckoHlsPlayer
import org.mozilla.geckoview.GeckoSession
import org.mozilla.thirdparty.com.google.android.exoplayer2.source.MediaSourceEventListener
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs one of several posted actions, selected by [opcode], on [receiver] with [argument] and [payload].
 */
class DispatchRunnable : Runnable {

    /**
     * Chooses the branch in run(). Values 0 to 14 each name one action, and every other value,
     * including negatives, takes the final callback-delivery branch.
     */
    val opcode: Int
    /**
     * Target object of most branches. Branches 4 and 5 pass it as the last call argument, and
     * branch 10 also reads its field t.
     */
    val receiver: Any?
    val payload: Any?
    val argument: Any?

    constructor(opcode: Int, argument: String?, receiver: Any?, payload: Any?) {
        this.opcode = opcode
        this.receiver = receiver
        this.payload = payload
        this.argument = argument
    }

    /**
     * Sets the same fields with a different parameter order. Here argument is untyped, so this
     * form suits branches whose argument is not a String, such as 8 through 14.
     */
    constructor(receiver: Any?, argument: Any?, payload: Any?, opcode: Int) {
        this.opcode = opcode
        this.receiver = receiver
        this.argument = argument
        this.payload = payload
    }

    override fun run() {
        when (opcode) {
            0 -> QueryInterceptorDatabase.i(receiver as QueryInterceptorDatabase, argument as String, payload as Array<Any?>)
            1 -> Appboy.g(receiver as Appboy, argument as String, payload as x_2)
            2 -> Appboy.j(receiver as Appboy, argument as String, payload as String)
            3 -> Appboy.B(receiver as Appboy, argument as String, payload as AppboyProperties)
            // The call takes payload, argument, receiver in that order, which is the reverse of
            // how the slots are declared. Branch 5 does the same.
            4 -> AppboyFeedFragment.c(payload as ListView, argument as FeedUpdatedEvent, receiver as AppboyFeedFragment)
            5 -> AppboyXamarinFormsFeedFragment.b(payload as ListView, argument as FeedUpdatedEvent, receiver as AppboyXamarinFormsFeedFragment)
            // A null payload is allowed, and evaluateJavascript then runs the script without
            // reporting its result.
            6 -> (receiver as WebView).evaluateJavascript(argument as String, payload as ValueCallback<String?>?)
            7 -> {
                val store = receiver as KeyStoreManager
                // Only the map's size is used before saving; its key and value types are never
                // checked here.
                val tokens = payload as HashMap<*, *>
                val userId = argument as String?
                try {
                    OpenpathLogging.v("adding " + tokens.size + " + accessTokens for " + userId + " to file")
                    store.saveMap(userId, "op-access-tokens", tokens)
                } catch (e: Exception) {
                    OpenpathLogging.e("saveBatchUserAccessTokens error ", e)
                }
            }
            8 -> {
                val manager = receiver as i_2
                val request = argument as Request
                val device = payload as BluetoothDevice
                // Identity check against the manager's field C. If a different request has been
                // stored there since this was posted, the posting does nothing.
                if (manager.C === request) {
                    request.b(device, -5)
                    manager.D(true)
                }
            }
            9 -> {
                val manager = receiver as i_2
                // Unlike branch 8, this branch has no identity check, so e and D(true) run on
                // every posting.
                val request: Request = argument as SleepRequest
                val device = payload as BluetoothDevice
                request.e(device)
                manager.D(true)
            }
            10 -> {
                // When the callback is unset, the received bytes are dropped silently. The third
                // value passed is the request's field t.
                val packetCallback: ReadProgressCallback? = (receiver as ReadRequest).p
                packetCallback?.onPacketReceived(
                    argument as BluetoothDevice,
                    payload as ByteArray,
                    receiver.t
                )
            }
            11 -> {
                // Same delivery as branch 10, but the callback and the third value come from
                // fields a and g of the receiver.
                val packetCallback: ReadProgressCallback? = (receiver as ValueChangedCallback).a
                packetCallback?.onPacketReceived(
                    argument as BluetoothDevice,
                    payload as ByteArray, receiver.g
                )
            }
            12 -> GeckoHlsPlayer.a(receiver as GeckoHlsPlayer, payload as BaseHlsPlayer.ResourceCallbacks, argument as String)
            13 -> GeckoSession.e(receiver as GeckoSession, argument as GeckoSession.NavigationDelegate?, payload as GeckoSession.Loader?)
            14 -> MediaSourceEventListener.EventDispatcher.e(
                receiver as MediaSourceEventListener.EventDispatcher,
                argument as MediaSourceEventListener,
                payload as MediaSourceEventListener.MediaLoadData
            )
            else -> {
                // Reaches the enclosing call through this$0. If its field b reports cancellation,
                // the callback gets onFailure with IOException("Canceled") instead of the payload
                // response, so a cancel before run() wins.
                val outer = (receiver as retrofit2.c_2.b.a).`this$0`
                if (outer.b.isCanceled) {
                    (argument as Callback<Any?>).onFailure(outer, IOException("Canceled"))
                } else {
                    (argument as Callback<Any?>).onResponse(
                        outer,
                        payload as Response<Any?>
                    )
                }
            }
        }
    }
}
