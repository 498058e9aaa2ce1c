/*
 * Builds the map of HTTP headers sent with requests by combining fixed constant values,
 * identifiers stored in SharedPreferences, the current building found through two DAOs, and device
 * details from Build, Settings.Secure and TelephonyManager. getHeaders is the only entry point and
 * builds the whole map again on each call. Each call therefore rereads preferences and the
 * database and produces a new trace id.
 */
package com.brilatix.app.interceptors

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.app.data.buildings.database.dao.BuildingDao
import com.brilatix.app.data.userinfo.database.dao.UserInfoDao
import com.brilatix.core.services.UniversalHeadersProvider
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.utils.DeviceHelpers
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class UniversalHeadersProviderImpl @Inject constructor(
    val context: Context,
    val sharedPreferences: SharedPreferences,
    val userInfoDao: UserInfoDao,
    val buildingsDao: BuildingDao
): UniversalHeadersProvider {

    /**
     * The HardwareIds lint warning is suppressed because ANDROID_ID is read for the app UUID
     * header.
     */
    @SuppressLint("HardwareIds")
    override fun getHeaders(): Map<String, String> {
        // Obtained before any header is built, but used only in the carrier branch when the device
        // is not an emulator.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val sdkVersionCodes = Build.VERSION_CODES::class.java
        // Stays null when no VERSION_CODES constant equals SDK_INT, and the OS version header then
        // shows UNKNOWN.
        var codeName: String? = null

        // Looks up the name of the version code matching the running SDK level
        for (field in sdkVersionCodes.fields) {
            // The int constants of VERSION_CODES are read as static values (a test runtime may add
            // a field of another type); the first one equal to the running level wins.
            if (field.type == Int::class.javaPrimitiveType && field.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT) {
                codeName = field.name
                break
            }
        }

        // Optional entries are added only when a value exists, so some keys may be missing from
        // the returned map.
        val headers = mutableMapOf<String, String>()

        headers[HEADER_KEY_ACCEPT] = HEADER_VALUE_ACCEPT
        // The preference key is resolved from R.string.anonymous_id through the plugin call; when
        // nothing is stored under it, the header is left out rather than sent empty.
        sharedPreferences.getString(`$InternalALPlugin`.getStringNoDefaultValue(context, R.string.anonymous_id), null)?.let {
            headers[HEADER_KEY_ANONYMOUS_ID] = it
        }
        headers[HEADER_KEY_CONTENT_TYPE] = HEADER_VALUE_CONTENT_TYPE
        headers[HEADER_KEY_HQO_APP_BRAND] = HEADER_VALUE_HQO_APP_BRAND
        // Joins the fixed version string and the fixed number with a dot, giving
        // "23.06.27.1693492109".
        headers[HEADER_KEY_HQO_APP_VERSION] = String.format("%s.%d", "23.06.27", 1693492109)
        headers[HEADER_KEY_HQO_APP_UUID] = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // runBlocking lets this non-suspend method call the DAOs, waiting until both lookups
        // finish. With no user, a null uuid goes to getCurrentBuilding; with no building, the
        // header is an empty string rather than absent.
        headers[HEADER_KEY_BUILDING_UUID] = runBlocking {
            val userUuid = userInfoDao.getUserInfo()?.uuid
            buildingsDao.getCurrentBuilding(userUuid)?.uuid.orEmpty()
        }
        headers[HEADER_KEY_X_REQUESTED_WITH] = HEADER_VALUE_X_REQUESTED_WITH
        // A fresh random UUID on every call, so each request gets its own trace id.
        headers[HEADER_KEY_HQO_TRACE_ID] = UUID.randomUUID().toString()
        headers[HEADER_KEY_HQO_APP_ID] = HEADER_VALUE_HQO_APP_ID
        // The stored language's code comes first, and the default locale's full tag is the
        // fallback, so values can differ in form, e.g. "en" versus "en-US".
        headers["locale"] = sharedPreferences.getSelectedLanguage()?.languageCode ?: Locale.getDefault().toLanguageTag()
        // A missing or blank stored instance UUID leaves this header out entirely.
        sharedPreferences.getString(HQO_APP_INSTANCE_UUID_PREFERENCES_KEY, null)?.takeIf { !it.isBlank() }
            ?.let { headers[HEADER_KEY_HQO_APP_INSTANCE_UUID] = it }
        headers[HEADER_KEY_HQO_DEVICE_OS] = HEADER_VALUE_HQO_DEVICE_OS
        // For example, SDK level 33 with release "13" gives "TIRAMISU - 13".
        headers[HEADER_KEY_HQO_DEVICE_OS_VERSION] =
            String.format("%s - %s", codeName ?: "UNKNOWN", Build.VERSION.RELEASE)
        headers[HEADER_KEY_HQO_DEVICE_MAKE] = Build.MANUFACTURER
        headers[HEADER_KEY_HQO_DEVICE_MODEL] = Build.MODEL
        headers[HEADER_KEY_HQO_DEVICE_VERSION] = Build.DEVICE
        // A real device gets the SIM country ISO followed directly by the network country ISO,
        // e.g. "us" and "us" give "usus". A missing part adds nothing, so the value can be empty.
        headers[HEADER_KEY_HQO_DEVICE_CARRIER] =
            if (DeviceHelpers.isEmulator) {
                "Simulator"
            } else {
                telephonyManager.simCountryIso.orEmpty() + telephonyManager.networkCountryIso.orEmpty()
            }

        return headers
    }

    /**
     * Header names and fixed values; the "locale" key is written inline in getHeaders instead.
     */
    companion object {
        private const val HEADER_KEY_ACCEPT = "Accept"
        private const val HEADER_VALUE_ACCEPT = "application/vnd.hqo.v1+json"
        private const val HEADER_KEY_ANONYMOUS_ID = "Anonymous-Id"
        private const val HEADER_KEY_CONTENT_TYPE = "Content-Type"
        private const val HEADER_VALUE_CONTENT_TYPE = "application/json"
        private const val HEADER_KEY_HQO_APP_BRAND = "HqO-App-Brand"
        private const val HEADER_VALUE_HQO_APP_BRAND = "EXAMPLEBRAND"
        private const val HEADER_KEY_HQO_APP_VERSION = "HqO-App-Version"
        private const val HEADER_KEY_HQO_APP_UUID = "HqO-App-UUID"
        private const val HEADER_KEY_BUILDING_UUID = "HqO-Building-UUID"
        private const val HEADER_KEY_X_REQUESTED_WITH = "X-Requested-With"
        private const val HEADER_VALUE_X_REQUESTED_WITH = "XMLHttpRequest"
        private const val HEADER_KEY_HQO_TRACE_ID = "Hqo-Trace-Id"
        private const val HEADER_KEY_HQO_APP_ID = "HqO-App-ID"
        private const val HEADER_VALUE_HQO_APP_ID = "1"
        private const val HQO_APP_INSTANCE_UUID_PREFERENCES_KEY = "HqOAppInstanceUUID"
        private const val HEADER_KEY_HQO_APP_INSTANCE_UUID = "HqO-App-Instance-UUID"
        private const val HEADER_KEY_HQO_DEVICE_OS = "HqO-Device-OS"
        private const val HEADER_VALUE_HQO_DEVICE_OS = "Android"
        private const val HEADER_KEY_HQO_DEVICE_OS_VERSION = "HqO-Device-OS-Version"
        private const val HEADER_KEY_HQO_DEVICE_MAKE = "HqO-Device-Make"
        private const val HEADER_KEY_HQO_DEVICE_MODEL = "HqO-Device-Model"
        private const val HEADER_KEY_HQO_DEVICE_VERSION = "HqO-Device-Version"
        private const val HEADER_KEY_HQO_DEVICE_CARRIER = "HqO-Device-Carrier"
    }
}
