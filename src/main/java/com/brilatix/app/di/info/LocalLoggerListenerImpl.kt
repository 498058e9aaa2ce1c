/*
 * Collects diagnostic log entries in memory and copies each one to Embrace and, when enabled, to
 * Helix through TrackRepository. log is the entry point. It stores the entry, reports it to
 * Embrace if the preference allows, and then hands eventType and properties to a coroutine that
 * runs sendHelixEvent. Both enable flags are read from SharedPreferences on every access, so a
 * change takes effect on the next call. The class also reports which access-control SDKs are real
 * builds, adding version strings that it reads from each SDK's BuildConfig by reflection.
 */
package com.brilatix.app.di.info

import android.content.SharedPreferences
import com.brilatix.BuildConfig
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.TrackEventType
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.services.TrackRepository
import io.embrace.android.embracesdk.Embrace
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class LocalLoggerListenerImpl @Inject constructor(
    private val trackRepository: TrackRepository,
    private val sharedPreferences: SharedPreferences,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : LocalLoggerListener {

    private var lastLogEntry: LocalLoggerDataEntity? = null
    /**
     * The list is built from lastLogEntry before any log call, so it starts with one null element;
     * log then appends each entry after it.
     */
    private val logEntries = arrayListOf(lastLogEntry)

    companion object {
        // Reads VERSION_NAME from an SDK's BuildConfig by reflection; empty when it is unavailable
        private fun versionSuffixOf(buildConfigFqName: String) =
            runCatching {
                val clazz = Class.forName(buildConfigFqName)
                // getField finds only public fields, and because VERSION_NAME is static the
                // argument passed to get is ignored; a missing class, a missing field or a value
                // that is not a String all give the empty suffix.
                val field = clazz.getField("VERSION_NAME")
                " " + (field.get(0) as String)
            }.getOrElse { "" }
    }

    override val logs: List<LocalLoggerDataEntity?>
        get() = logEntries

    override fun clearLogs() {
    }

    override fun exportLogs(logType: String): String = ""

    override fun isRealSdk(sdk: String): Boolean {
        // Only STID returns true outright. Swift Connect depends on the first element of the build
        // flag array parsed with toBoolean, which is true only for "true" in any case. HID,
        // OpenPath, Dallanex and any unknown name return false.
        return when {
            sdk == MacImplementation.HID.implementation -> {
                false
            }
            sdk == MacImplementation.OPENPATH.implementation -> {
                false
            }
            sdk == "Dallanex" -> {
                false
            }
            sdk == MacImplementation.STID.implementation -> {
                true
            }
            sdk == "Swift Connect" -> {
                BuildConfig.USING_SWIFT_CONNECT_REAL_SDK[0].toBoolean()
            }
            else -> {
                false
            }
        }
    }

    override val enableEmbrace: Boolean get() {
        // When the key has never been written, Embrace reporting is on by default.
        return sharedPreferences.getBoolean("flag_enable_embrace", true)
    }

    override val enableHelix: Boolean get() {
        // When the key has never been written, Helix sending is off by default.
        return sharedPreferences.getBoolean("SEND_ACCESS_ANALYTICS_TO_HELIX", false)
    }

    override val accessOverviewData: List<LocalLoggerDataEntity> get() {
        val accessOverviewData = mutableListOf<LocalLoggerDataEntity>()
        // Each name in the list has its own branch and adds exactly one row, in list order. The
        // flags are literals here, not calls to isRealSdk. For example, "StidSDK =" gives "true
        // 1.2" when that SDK's VERSION_NAME is "1.2", and just "true" when its BuildConfig cannot
        // be read.
        listOf(
            "HIDSDK =",
            "OpenpathSDK =",
            "DallanexSDK =",
            "StidSDK =",
            "ZalmeLiaSDK ="
        ).forEach { sdkName ->
            when (sdkName) {
                "HIDSDK =" ->
                    accessOverviewData.add(
                        LocalLoggerDataEntity(
                            sdkName,
                            "false" + versionSuffixOf("com.selbevia.origo.BuildConfig")
                        )
                    )
                "OpenpathSDK =" ->
                    accessOverviewData.add(
                        LocalLoggerDataEntity(
                            sdkName,
                            "false"
                        )
                    )
                "DallanexSDK =" ->
                    accessOverviewData.add(
                        LocalLoggerDataEntity(
                            sdkName,
                            "false" + versionSuffixOf("com.dallanex.kastlesdk.BuildConfig")
                        )
                    )
                "StidSDK =" ->
                    accessOverviewData.add(
                        LocalLoggerDataEntity(
                            sdkName,
                            "true" + versionSuffixOf("com.evrivo.developmentkit.BuildConfig")
                        )
                    )
                "ZalmeLiaSDK =" ->
                    accessOverviewData.add(
                        LocalLoggerDataEntity(
                            sdkName,
                            "${BuildConfig.USING_SWIFT_CONNECT_REAL_SDK[0]} ${BuildConfig.USING_SWIFT_CONNECT_REAL_SDK[1]}"
                        )
                    )
            }
        }
        return accessOverviewData
    }

    override fun log(locaLoggerData: LocalLoggerDataEntity, sendHelix: Boolean) {
        // Each call appends to logs, and lastLogEntry holds the most recent entry.
        lastLogEntry = locaLoggerData
        logEntries.add(locaLoggerData)
        if (enableEmbrace) {
            // Entries without an error go to Embrace as info, and entries with an error go as
            // warnings that carry the error's stack trace as a string.
            locaLoggerData?.message.let { message ->
                val properties = locaLoggerData.properties
                val error = locaLoggerData.error
                if (error == null) {
                    Embrace.getInstance().logInfo(message, properties)
                } else {
                    Embrace.getInstance()
                        .logWarning(
                            message,
                            properties,
                            false,
                            error.stackTraceToString()
                        )
                }
            }
        }
        // Sending to Helix needs both the caller's flag and the stored preference, and nothing is
        // launched when the entry has neither eventType nor properties.
        if (sendHelix && enableHelix) {
            locaLoggerData?.let { loggerDataEntity ->
                val eventType = loggerDataEntity.eventType
                val properties = loggerDataEntity.properties
                if (eventType != null || properties != null) {
                    // The send is handed to coLaunchCoroutine with the injected default scope and
                    // the provider's io dispatcher.
                    coLaunchCoroutine(
                        scope = defaultCoroutinesScope,
                        dispatcher = defaultDispatchersProvider.io
                    ) {
                        sendHelixEvent(eventType, properties)
                    }
                }
            }
        }
    }

    internal suspend fun sendHelixEvent(type: TrackEventType?, properties: Map<String, Any>?) {
        // The preference is read again when the send runs, so turning the flag off after the
        // launch stops the send.
        if (enableHelix) {
            try {
                trackRepository.sendHelixEventV1(TrackEntityV1(type, properties))
            } catch (e: Throwable) {
                Timber.e(e, "Unable to send helix event")
            }
        }
    }

    private suspend fun sendHelixEventLog(type: TrackEventType?, properties: Map<String, Any>?) {
        trackRepository.sendHelixEventV1(TrackEntityV1(type, properties))
    }
}
