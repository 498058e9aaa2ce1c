/*
 * Top-level helpers: a placeholder card list, a Bluetooth state check, logging wrappers that fill
 * a LocalLoggerDataEntity from SharedPreferences and hand it to a LocalLoggerListener, an email
 * launcher built on CustomChooser, and a tinted alert dialog. The logging helpers read the
 * "Building" key and, when needed, the "macImplementation" key, falling back to empty strings when
 * those entries are missing.
 */
package com.brilatix.macmanager.utils

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.macmanager.R
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import java.util.Date
import timber.log.Timber

/**
 * Returns one card with empty strings in the GENERATING state.
 */
fun getGeneratingCards() = listOf(CardEntity("", "", CardState.GENERATING))

/**
 * Reports false when the device has no Bluetooth adapter.
 */
fun isBluetoothEnabled() = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false

fun sendLocalLoggerEvent(
    localLoggerListener: LocalLoggerListener,
    sharedPreferences: SharedPreferences,
    message: String,
    sdkName: String? = null,
    error: Throwable? = null,
    eventType: TrackEventType? = null,
    sendHelix: Boolean = false
) {
    val buildingName = sharedPreferences.getString("Building", "").toString()
    // A null or blank sdkName, such as " ", falls back to the stored "macImplementation" value;
    // since mapOf keeps the later pair, an sdkName equal to "Building" leaves only the building
    // entry in properties.
    val resolvedSdkName =
        if (sdkName.isNullOrBlank()) sharedPreferences.getString(
            "macImplementation", ""
        ).toString() else sdkName

    localLoggerListener.log(
        LocalLoggerDataEntity(
            sdkName = resolvedSdkName,
            message = message,
            buildingUuid = buildingName,
            bleStatus = isBluetoothEnabled(),
            time = Date(),
            error = error,
            properties = mapOf(resolvedSdkName to message, "Building" to buildingName),
            eventType = eventType
        ), sendHelix
    )
}

/**
 * Unlike the other overload, sdkName, bleStatus and properties are passed through as given, with
 * no preference fallback, and properties may be null.
 */
fun sendLocalLoggerEvent(
    localLoggerListener: LocalLoggerListener,
    sharedPreferences: SharedPreferences,
    sdkName: String,
    message: String,
    bleStatus: Boolean,
    error: Throwable? = null,
    eventType: TrackEventType? = null,
    properties: Map<String, Any>? = null,
    sendHelix: Boolean = false
) {
    val buildingName = sharedPreferences.getString("Building", "").toString()

    localLoggerListener.log(
        LocalLoggerDataEntity(
            sdkName = sdkName,
            message = message,
            buildingUuid = buildingName,
            bleStatus = bleStatus,
            time = Date(),
            error = error,
            properties = properties,
            eventType = eventType,
        ), sendHelix
    )
}

fun FragmentActivity?.sendEmail(
    supportEmail: Array<String> = arrayOf(),
    ccSupportEmail: Array<String> = arrayOf(),
    subject: String? = null
): Boolean {
    try {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = CustomChooser.EMAIL_MIME_TYPE

        if (supportEmail.isNotEmpty())
            intent.putExtra(Intent.EXTRA_EMAIL, supportEmail)

        if (ccSupportEmail.isNotEmpty())
            intent.putExtra(Intent.EXTRA_CC, ccSupportEmail)

        if (!subject.isNullOrEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // The receiver is nullable, but this cast throws for null, and that exception is not
        // caught here.
        val context = this as Context
        // putExtra overwrites the same key, so the EXTRA_INITIAL_INTENTS array set by create is
        // replaced with this single raw intent.
        context.startActivity(CustomChooser().createEmailChooser(context, intent, R.string.proxy_support_email_chooser).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, intent)
        })

        // Success only when at least one recipient address is given
        supportEmail.forEach {
            // For arrayOf("", "x") the second entry returns true; an empty array returns false
            // even though the chooser was already started.
            if (it != "")
                return true
        }

    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is handled; it is logged and reported as false.
        Timber.e(e, "Unable to start email app")
        return false
    }

    return false
}

/**
 * Builds the same entity as the first sendLocalLoggerEvent overload, including live Bluetooth
 * state and the two-entry properties map.
 */
fun sendLocalLoggerEventProps(
    localLoggerListener: LocalLoggerListener,
    sharedPreferences: SharedPreferences,
    message: String,
    sdkName: String? = null,
    error: Throwable? = null,
    eventType: TrackEventType? = null,
    sendHelix: Boolean = false
) {
    val buildingName = sharedPreferences.getString("Building", "").toString()
    val resolvedSdkName =
        if (sdkName.isNullOrBlank()) sharedPreferences.getString(
            "macImplementation", ""
        ).toString() else sdkName

    localLoggerListener.log(
        LocalLoggerDataEntity(
            sdkName = resolvedSdkName,
            message = message,
            buildingUuid = buildingName,
            bleStatus = isBluetoothEnabled(),
            time = Date(),
            error = error,
            properties = mapOf(resolvedSdkName to message, "Building" to buildingName),
            eventType = eventType
        ), sendHelix
    )
}

fun showAlertDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    @DrawableRes drawable: Int,
    @ColorInt primaryColor: Int,
    onBackClick: () -> Unit,
) {
    // setCancelable(false) makes the positive button the only way to close the dialog, and that
    // button runs onBackClick.
    val builder =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setIcon(drawable)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { _, _ ->
                onBackClick()
            }.setCancelable(false)
    // Tinting happens after show() because the icon and button views exist only once the dialog is
    // shown; a missing icon view just skips its tint.
    val dialog = builder.show()
    dialog.findViewById<ImageView>(android.R.id.icon)?.apply {
        colorFilter = PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN)
    }
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(primaryColor)
}
