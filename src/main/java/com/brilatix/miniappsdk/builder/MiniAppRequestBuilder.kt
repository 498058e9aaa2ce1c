/*
 * Builds a MiniAppRequestBody for a command. It stamps the current time, reads the carrier name
 * from TelephonyManager, device fields from Build and the ANDROID_ID from secure settings, then
 * nests the request context, the device and the mini-app name and version under Meta. The object
 * holds no state, so each call reads device data afresh.
 */
package com.brilatix.miniappsdk.builder

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.brilatix.miniappsdk.data.api.entities.Device
import com.brilatix.miniappsdk.data.api.entities.Meta
import com.brilatix.miniappsdk.data.api.entities.MiniApp
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MiniAppRequestBuilder {

    /**
     * proxyVersion defaults to "1.0.10", and headers are placed into the body unchanged.
     */
    fun buildRequestBody(
        command: MiniAppCommand,
        userUuid: String,
        buildingUuid: String,
        miniAppName: String,
        miniAppVersion: String,
        context: Context,
        proxyVersion: String = "1.0.10",
        headers: Map<String, String>,
    ): MiniAppRequestBody {
        val devicePlatform = "Android"
        // The pattern gives minute precision in the default time zone with a numeric offset such
        // as +0200. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH).format(Date())

        val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val carrier = telephonyService.networkOperatorName

        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        val deviceProduct = Build.PRODUCT
        val deviceOsVersion = Build.VERSION.RELEASE

        val device = Device(carrier, deviceManufacturer, deviceModel, deviceProduct, devicePlatform, deviceOsVersion)
        // ANDROID_ID identifies the device for this app, and on Android 8 and later its value
        // depends on the app signing key and the user.
        val appUuid: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        // This uses the literal "1.0.10", not proxyVersion, so passing a different proxyVersion
        // changes only the top-level body field and not the context.
        val requestContext = com.brilatix.miniappsdk.data.api.entities.Context(userUuid, buildingUuid, appUuid, "1.0.10", "")

        val miniApp = MiniApp(miniAppName, miniAppVersion)
        val meta = Meta(requestContext, device, miniApp)

        // userUuid is carried twice, once at the top level and once inside the Meta context.
        return MiniAppRequestBody(command, time, proxyVersion, userUuid, meta, headers)
    }
}
