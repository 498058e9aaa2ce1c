package com.brilatix.mobileaccess

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.services.TrackRepositoryV2
import kotlinx.coroutines.Dispatchers

/** The logger, tracking and dispatchers that MacManagerTest and MobileAccessScreensTest build the managers with. */
object MacTestDoubles {
    val logger = object : LocalLoggerListener {
        override val logs: List<LocalLoggerDataEntity?> = emptyList()
        override val accessOverviewData: List<LocalLoggerDataEntity> = emptyList()
        override fun log(locaLoggerData: LocalLoggerDataEntity, sendHelix: Boolean) {}
        override fun clearLogs() {}
        override fun exportLogs(logType: String) = ""
        // as the app's listener: only STID is a real SDK in this build
        override fun isRealSdk(sdk: String) = sdk == "stid"
        override val enableEmbrace = false
        override val enableHelix = false
    }
    val tracking = object : TrackRepositoryV2 {
        override suspend fun sendHelixEventV2(event: TrackEntityV2) {}
    }
    val dispatchers = object : DispatchersProvider {
        override val io = Dispatchers.IO
        override val main = Dispatchers.Unconfined
        override val default = Dispatchers.Default
    }
}
