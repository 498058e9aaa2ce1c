package app.building

import com.brilatix.app.data.track.repositories.BaseTrackRepositoryImpl
import timber.log.Timber

class BuildingUuidLoader(
    private val trackRepository: BaseTrackRepositoryImpl
) {

    suspend fun loadBuildingUuid(): String = try {
        // The selected building wins over the primary one, and with neither the lookup runs with
        // an empty uuid.
        val buildingUuid: String = trackRepository.userInfoDao.getSelectedBuildingUuid()
            ?: trackRepository.userInfoDao.getPrimaryBuildingUuid()
            .orEmpty()
        // A missing building or one with a blank uuid falls back to the first stored building
        (trackRepository.buildingsDao.getBuilding(buildingUuid)?.takeIf { it.uuid.isNotBlank() }
            ?: trackRepository.buildingsDao.getBuildings().firstOrNull())
            ?.toDataEntity()?.toDomainEntity()?.uuid.orEmpty()
    } catch (e: Throwable) {
        // Any failure, including a missing building, yields an empty string rather than
        // propagating.
        Timber.e(e, "Unable to retrieve building uuid")
        ""
    }
}
