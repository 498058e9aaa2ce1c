/*
 * Holds stateless extension helpers: bitmap and drawable tinting, build-mode gates, deep-link
 * detection and parsing, FCM token retrieval, and small theme and permission queries. None of them
 * share state. Each works only on its receiver, its arguments or platform services. The deep-link
 * helpers cover separate stages: spotting a Branch link in an Intent, parsing link JSON into a
 * BranchDeepLink, and collecting building uuids from that result.
 */
package com.brilatix.utils.extensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.util.TypedValue
import android.webkit.URLUtil
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.FirebaseMessaging
import com.brilatix.R
import com.brilatix.app.data.navigation.entities.NavigationTypeMoshiAdapter
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.main.entities.BranchDeepLink
import com.brilatix.modules.main.entities.DeepLinkScreenMoshiAdapter
import com.brilatix.utils.DisabledCopyPasteSelectionCallback
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.branch.referral.Defines
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import timber.log.Timber
import java.util.Locale
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Falls back to false when the key is unset, because the case-insensitive comparison of "null"
 * with "true" yields false.
 */
fun isLocalLoggingEnabled(sharedPreferences: SharedPreferences): Boolean =
    sharedPreferences.getBoolean("IS_LOCAL_LOGGING_ENABLED", "null".equals("true", true))

fun Bitmap.tint(@ColorInt color: Int): Bitmap {
    // SRC_IN keeps each pixel's alpha but replaces its colour, so the result is a single-colour
    // silhouette of the source.
    val paint: Paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
    val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    canvas.drawBitmap(this, 0f, 0f, paint)
    // The receiver is recycled once drawn, so callers must switch to the returned bitmap and not
    // touch the original again.
    this.recycle()
    return out
}

fun Drawable.tint(@ColorInt color: Int): Drawable {
    // Sets the filter on the receiver itself and returns that same instance, so every holder of
    // this drawable sees the tint.
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    return this
}

// The block is never run in this build.
@OptIn(ExperimentalContracts::class)
inline fun debugMode(block: () -> Unit) {
    // The contract lets callers assign vals inside the lambda; AT_MOST_ONCE still holds because
    // the body makes no call.
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }
}

@OptIn(ExperimentalContracts::class)
inline fun releaseMode(block: () -> Unit) {
    contract {
        callsInPlace(block, InvocationKind.AT_MOST_ONCE)
    }

    // Runs the block exactly once, so code wrapped in releaseMode executes in this build.
    block()
}

fun BaseFragment<*, *, *>.disableCopyPasteInRelease(vararg editTexts: EditText?) {
    // An empty vararg skips the work entirely. Null entries are passed over by the safe calls, and
    // all fields share one callback instance.
    if (editTexts.isNotEmpty()) {
        releaseMode {
            val callback = DisabledCopyPasteSelectionCallback()
            editTexts.forEach {
                it?.isLongClickable = false
                it?.setTextIsSelectable(false)
                it?.customSelectionActionModeCallback = callback
            }
        }
    }
}

// Collects building uuids from the uuid list, the single uuid and the navigation options of the deep link
fun BranchDeepLink.getDeepLinkBuildingUuids(): List<String> {
    val deepLinkBuildingUuids = mutableListOf<String>()
    if (!buildingUuids.isNullOrEmpty()) {
        deepLinkBuildingUuids.addAll(buildingUuids)
    }
    if (!buildingUuid.isNullOrBlank()) {
        deepLinkBuildingUuids.add(buildingUuid)
    }
    // Blank values are skipped for the single uuid and the navigation uuid, but list entries are
    // added as they are.
    navigationCommand?.options?.buildingUuid
        ?.takeIf { it.isNotBlank() }
        ?.let { deepLinkBuildingUuids.add(it) }

    // Order is list first, then single uuid, then navigation option, and duplicates are not
    // removed.
    return deepLinkBuildingUuids
}

/**
 * Bridges the token Task from getInstance() to the coroutine: success resumes with the token,
 * cancellation resumes with a new FirebaseException, and failure passes the task's exception to
 * the caller.
 */
suspend fun FirebaseMessaging.getTokenSuspend(): String = suspendCoroutine { cont ->
    FirebaseMessaging.getInstance().token
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                cont.resume(task.result)
            } else {
                // This branch only logs; resuming is left to the cancel and failure listeners,
                // since a continuation may be resumed only once.
                val message = "Fetching FCM registration token not succeeded"
                Timber.e(task.exception, message)
            }
        }
        .addOnCanceledListener {
            val message = "Fetching FCM registration token canceled"
            val firebaseException = FirebaseException(message)
            Timber.e(firebaseException, message)
            cont.resumeWithException(firebaseException)
        }
        .addOnFailureListener { exception ->
            Timber.e(exception, "Fetching FCM registration token failed")
            cont.resumeWithException(exception)
        }
}

fun Context.getToolBarHeight(): Int {
    val typedValue = TypedValue()
    // Converts the theme's actionBarSize to pixels for the current display; a theme without it
    // falls back to the app dimension.
    return if (this.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else resources.getDimensionPixelSize(R.dimen.default_toolbar_height)
}

fun Context.isBackgroundLocationPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Intent.isIntentWithBranchDeepLink(): Boolean {

    // A missing extra, a blank string or malformed JSON all yield an empty string, which the
    // checks below treat as no link.
    fun getBranchDeepLinkUrl(): String = runCatching {
        val branchData = extras?.getString(Defines.IntentKeys.BranchData.key, "").orEmpty()
        if (branchData.isNotBlank()) JSONObject(branchData).optString("+url", "").orEmpty() else ""
    }.getOrDefault("")

    fun hasBranchDeepLink(): Boolean {
        val sharedLink = getBranchDeepLinkUrl()

        return sharedLink.isNotBlank()
    }
    fun hasValidBranchDeepLinkHost(): Boolean {

        fun getBranchDeepLinkHost(branchDeepLinkUrl: String): HttpUrl? = branchDeepLinkUrl.toHttpUrlOrNull()

        // Both sides are lowercased, so the host matches one of the two accepted link hosts
        // regardless of case.
        fun String.isValidBranchDeepLinkHost(): Boolean =
            arrayOf(
                "links.example",
                "test-links.example"
            )
                .any { it.lowercase() == this.lowercase() }

        return getBranchDeepLinkHost(getBranchDeepLinkUrl())
            ?.host
            ?.isValidBranchDeepLinkHost()
            ?: false
    }

    // A null data Uri or null scheme gives false.
    fun hasValidBranchDeepLinkScheme(): Boolean =
        data?.scheme
            ?.lowercase(Locale.ROOT)
            ?.equals("linkapp".lowercase(Locale.ROOT))
            ?: false

    // all stops at the first false, so the host is parsed only after a link and a matching scheme
    // are found; each check that runs reads the extras JSON again.
    return listOf(
        ::hasBranchDeepLink,
        ::hasValidBranchDeepLinkScheme,
        ::hasValidBranchDeepLinkHost
    )
        .all { it.invoke() }
}

fun String?.isValidHttpUrlForDeeplink(): Boolean {
    // True only for non-blank http or https URLs that fully match WEB_URL. For example, an ftp URL
    // fails isNetworkUrl.
    return isNullOrBlank().not() && URLUtil.isNetworkUrl(this) && Patterns.WEB_URL.matcher(this).matches()
}

/**
 * @return null if the json object is null, blank or can't be parsed
 */
fun JSONObject?.parseBranchDeepLink(): BranchDeepLink? {
    if (this == null) return null
    val branchDeepLinkString = this.toString()
        .takeIf { it.isNotBlank() }
        ?: return null

    // A fresh Moshi is built on each call, and any exception thrown while building or parsing is
    // turned into null.
    val deepLink = runCatching {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(NavigationTypeMoshiAdapter())
            .add(DeepLinkScreenMoshiAdapter())
            .build()
            .let { moshi ->
                moshi
                    .adapter(BranchDeepLink::class.java)
                    .fromJson(branchDeepLinkString)
            }
    }.getOrNull()

    return deepLink
}
