/*
 * One class implements many unrelated single-method callback interfaces, so a single object can be
 * handed to interpolation, event-store, version-extraction, tab, GeckoView, Bluetooth and
 * commons-lang functional APIs. The integer mode fixed at construction selects the branch in the
 * methods that several interfaces share (getInterpolation, apply, extract, accept); the other
 * methods ignore it. Instances hold no mutable state. In the event-store path, mode 4 queries the
 * transport_contexts and events tables and hands the cursor to a new mode-6 instance, which turns
 * each row into a TransportContext. Mode 7, reached through apply's else branch, only advances a
 * cursor, which lets callers turn a query into a yes-or-no answer.
 */
package androidx.constraintlayout.core.state

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import backend.CctBackend

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.brilatix.mobileaccess.modules._switch.view.MobileAccessSwitchFragment
import com.brilatix.sso.gecko.presenter.SsoGeckoWebViewPresenter
import com.norvevik.mobileaccesscore.ReaderBleManager
import com.norvevik.mobileaccesscore.OpenpathLogging

import java.net.URL
import java.util.UUID

import no.nordicsemi.android.ble.callback.FailCallback

import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.StringUtils
import org.apache.commons.lang3.function.FailableDoubleFunction
import org.apache.commons.lang3.function.FailableDoubleToIntFunction
import org.apache.commons.lang3.function.FailableIntFunction
import org.apache.commons.lang3.function.FailableIntToDoubleFunction
import org.apache.commons.lang3.function.FailableLongFunction
import org.apache.commons.lang3.function.FailableLongToDoubleFunction
import org.apache.commons.lang3.function.FailableObjDoubleConsumer
import org.apache.commons.lang3.function.FailableObjLongConsumer
import org.apache.commons.lang3.function.FailableToDoubleBiFunction
import org.apache.commons.lang3.function.FailableToIntBiFunction
import org.apache.commons.lang3.function.FailableToLongBiFunction
import org.apache.commons.lang3.function.ToBooleanBiFunction
import org.mozilla.gecko.process.GeckoProcessManager
import org.mozilla.gecko.process.IChildProcess
import org.mozilla.geckoview.GeckoResult

import timber.log.Timber

/**
 * Shared implementation of many single-method callbacks; [mode] selects the behaviour
 * of the methods that several callbacks have in common.
 */
class c_2(@JvmField val mode: Int) : Interpolator, RetryStrategy<Any?, Any?>, SQLiteEventStore.Function<Any?, Any?>,
    LibraryVersionComponent.VersionExtractor<Any?>, TabLayoutMediator.TabConfigurationStrategy, GeckoResult.Consumer<Any?>,
    FailCallback, Functions.FailableConsumer<Any?, Throwable>, ToBooleanBiFunction<Any?, Any?>,
    FailableDoubleFunction<Any?, Throwable>, FailableDoubleToIntFunction<Throwable>, FailableIntFunction<Any?, Throwable>,
    FailableIntToDoubleFunction<Throwable>, FailableLongFunction<Any?, Throwable>, FailableLongToDoubleFunction<Throwable>,
    FailableObjDoubleConsumer<Any?, Throwable>, FailableObjLongConsumer<Any?, Throwable>,
    FailableToDoubleBiFunction<Any?, Any?, Throwable>, FailableToIntBiFunction<Any?, Any?, Throwable>,
    FailableToLongBiFunction<Any?, Any?, Throwable>, GeckoResult.OnValueListener<Any?, Int?>,
    GeckoResult.OnExceptionListener<Any?> {

    /**
     * Modes 0 and 1 each select their own Transition helper, and every other mode falls to the
     * else branch, so the curve returned for a given f depends only on mode.
     */
    override fun getInterpolation(f: Float): Float {
        return when (mode) {
            0 -> Transition.d(f)
            1 -> Transition.b(f)
            else -> Transition.h(f)
        }
    }

    /**
     * The primitive and object-pair overloads ignore mode and pass their arguments unchanged to a
     * static helper on the interface they implement, returning its result.
     */
    override fun applyAsDouble(value: Long): Double {
        return FailableLongToDoubleFunction.a(value)
    }

    override fun applyAsDouble(first: Any?, second: Any?): Double {
        return FailableToDoubleBiFunction.d(first, second)
    }

    /**
     * Dispatch on mode: 4 runs the context query, 5 always throws, 6 maps a cursor to a list, and
     * any other mode only advances a cursor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        when (mode) {
            4 -> {
                // The cast fails unless the caller passes the SQLiteDatabase itself.
                val database = input as SQLiteDatabase
                val encoding: Encoding = SQLiteEventStore.e
                // The join keeps only contexts that have at least one event, and distinct
                // collapses them to one row per context. Mode 6 reads the columns by position, so
                // their order in this SELECT must stay _id, backend_name, priority, extras.
                return SQLiteEventStore.j(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    ),
                    c_2(6) as SQLiteEventStore.Function<Cursor, Any?>
                ) as List<*>?
            }
            // Mode 5 never returns. The given throwable, which may be null, becomes the cause of
            // the SynchronizationException.
            5 -> {
                val throwable = input as Throwable?
                val encoding: Encoding = SQLiteEventStore.e
                throw SynchronizationException("Timed out while trying to open db.", throwable)
            }
            6 -> {
                val cursor = input as Cursor
                val encoding: Encoding = SQLiteEventStore.e
                val arrayList = ArrayList<Any?>()
                // The cursor starts before its first row, so the loop visits each row once. An
                // empty cursor yields an empty list. Column 0 (_id) is not read.
                while (cursor.moveToNext()) {
                    var builder = TransportContext.builder()
                    builder = builder.setBackendName(cursor.getString(1))
                    // The stored integer priority is turned back into a priority value through
                    // PriorityMapping.valueOf.
                    builder = builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    // The extras column may be NULL. In that case the context is built with null
                    // extras instead of decoding.
                    val string = cursor.getString(3)
                    arrayList.add(builder.setExtras(if (string == null) null else Base64.decode(string, 0)).build())
                }
                return arrayList
            }
            else -> return (input as Cursor).moveToNext()
        }
    }

    override fun apply(value: Long): Any? {
        return FailableLongFunction.k(value)
    }

    override fun applyAsLong(first: Any?, second: Any?): Long {
        return FailableToLongBiFunction.i(first, second)
    }

    /**
     * commons-lang StringUtils.contains returns false when either sequence is null. Both arguments
     * must be CharSequence or null, or the casts throw.
     */
    override fun applyAsBoolean(first: Any?, second: Any?): Boolean {
        return StringUtils.contains(first as CharSequence?, second as CharSequence?)
    }

    override fun applyAsInt(value: Double): Int {
        return FailableDoubleToIntFunction.f(value)
    }

    /**
     * The same fixed message is logged for every failure. The device and status are not included
     * in it.
     */
    override fun onRequestFailed(device: BluetoothDevice, status: Int) {
        val uuid: UUID = ReaderBleManager.SERVICE_UUID
        OpenpathLogging.v("send tls data failed")
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val companion = MobileAccessSwitchFragment.Companion
    }

    override fun apply(value: Double): Any? {
        return FailableDoubleFunction.g(value)
    }

    /**
     * Mode 8 reports the app's minSdkVersion as a decimal string, so 21 becomes "21". Every other
     * mode reports the installer package. Both return an empty string when the value is missing.
     */
    override fun extract(context: Any?): String {
        when (mode) {
            8 -> {
                val applicationInfo: ApplicationInfo? = (context as Context).applicationInfo
                return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            else -> {
                val appContext = context as Context
                val installerPackageName: String? =
                    appContext.packageManager.getInstallerPackageName(appContext.packageName)
                // getInstallerPackageName is null when no installer is recorded. The name is only
                // passed on when it is present.
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    override fun applyAsInt(first: Any?, second: Any?): Int {
        return FailableToIntBiFunction.e(first, second)
    }

    /**
     * Mode 11 logs the throwable through Timber, mode 13 rethrows it, and any other mode passes
     * the input on as an IChildProcess.
     */
    override fun accept(input: Any?) {
        when (mode) {
            11 -> {
                val throwable = input as Throwable?
                val companion = SsoGeckoWebViewPresenter.Companion
                Timber.Forest.e(throwable, "Error registering WebExtension")
            }
            13 -> {
                // Functions.rethrow throws the given throwable, so this branch never completes
                // normally.
                Functions.rethrow(input as Throwable?)
            }
            else -> GeckoProcessManager.j(input as IChildProcess?)
        }
    }

    override fun apply(value: Int): Any? {
        return FailableIntFunction.j(value)
    }

    override fun applyAsDouble(value: Int): Double {
        return FailableIntToDoubleFunction.c(value)
    }

    /**
     * A redirect produces a new request to the response's URL that reuses the previous body and
     * extras. With no URL the result is null.
     */
    override fun shouldRetry(input: Any?, result: Any?): Any? {
        val backendRequest: CctBackend.BackendRequest?
        val previousRequest = input as CctBackend.BackendRequest?
        val backendResponse = result as CctBackend.BackendResponse
        val url: URL? = backendResponse.url
        if (url != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", url)
            // previousRequest must be non-null whenever a redirect URL is present, or the !!
            // throws.
            backendRequest = CctBackend.BackendRequest(backendResponse.url, previousRequest!!.body, previousRequest.extras)
        } else {
            backendRequest = null
        }
        return backendRequest
    }

    override fun accept(input: Any?, value: Long) {
        FailableObjLongConsumer.b(value, input)
    }

    override fun accept(input: Any?, value: Double) {
        FailableObjDoubleConsumer.h(input, value)
    }

    /**
     * The value is wrapped in an already-completed GeckoResult. The when has only an else branch,
     * so every mode behaves the same.
     */
    override fun onValue(value: Any?): GeckoResult<Int?>? {
        when (mode) {
            else -> return GeckoResult.fromValue(value as Int?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onException(exception: Throwable): GeckoResult<Any?>? {
        // The exception goes to GeckoProcessManager.i, and its result is cast to the listener's
        // result type.
        return GeckoProcessManager.i(exception) as GeckoResult<Any?>?
    }
}
