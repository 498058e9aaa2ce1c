/*
 * Assembles the MiniAppRequestBody for a mini-app command, joining the command with details about
 * the device, the user, the building and the mini app named at construction. Each call reads the
 * current time, the network operator name, Build fields and the ANDROID_ID setting through the
 * Context, so the Context must be able to supply the telephony service.
 */
package com.brilatix.app.data.proxy

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.miniappsdk.data.api.entities.Device
import com.brilatix.miniappsdk.data.api.entities.Meta
import com.brilatix.miniappsdk.data.api.entities.MiniApp
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class MiniAppRequestBuilder(
    private val miniAppName: String,
    private val miniAppVersion: String,
    private val context: Context
) {

    /**
     * Created once per builder, so every body built by the same instance carries the same
     * transaction value.
     */
    private val requestId = UUID.randomUUID().toString()

    fun buildRequestBody(
        command: MiniAppCommand,
        themeEntity: ThemeEntity,
        userInfoEntity: UserInfoEntity,
        proxyVersion: String
    ): MiniAppRequestBody {
        // Gives minute precision with a numeric zone offset such as +0200. The fixed English
        // locale keeps the output the same on every device.
        val timestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH)
        val requestTimestamp = timestampFormat.format(Date())

        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrier = manager.networkOperatorName
        val manufacturer = Build.MANUFACTURER
        val model = Build.PRODUCT
        val version = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val os = "Android"

        val device = Device(
            carrier = carrier,
            make = manufacturer,
            model = model,
            ver = version,
            os = os,
            osver = osVersion
        )

        val buildingId = themeEntity.buildingUuid
        val appId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // Null user and building ids fall back to empty strings, so the SDK context always
        // receives non-null values for them.
        val userId = userInfoEntity.uuid ?: ""
        // Written with its full package because the name Context in this file already means the
        // Android class.
        val ctx = com.brilatix.miniappsdk.data.api.entities.Context(
            userId,
            buildingId ?: "",
            appId,
            "23.06.27",
            ""
        )

        val miniApp = MiniApp(
            mapp = miniAppName,
            mappver = miniAppVersion
        )

        val meta = Meta(
            context = ctx,
            device = device,
            miniApp = miniApp
        )

        // A command without headers sends an empty map instead of null.
        return MiniAppRequestBody(
            command = command,
            timestamp = requestTimestamp,
            ver = proxyVersion,
            transaction = requestId,
            meta = meta,
            headers = command.headers ?: mapOf()
        )
    }

    companion object
}
