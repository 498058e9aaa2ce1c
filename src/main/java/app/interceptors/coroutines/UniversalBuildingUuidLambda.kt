/*
 * Returns the uuid of the selected building, else the primary one, else the first stored building.
 * Any thrown error is logged and yields an empty string.
 */
package app.interceptors.coroutines

import com.brilatix.app.interceptors.UniversalHeadersProviderImpl
import timber.log.Timber

class UniversalBuildingUuidLambda(private val provider: UniversalHeadersProviderImpl) {
    suspend operator fun invoke(): String = try {
        val buildingDao = provider.buildingsDao
        val buildingUuid = provider.userInfoDao.getSelectedBuildingUuid()
            ?: provider.userInfoDao.getPrimaryBuildingUuid()
            ?: ""

        // Falls back to the first stored building when the chosen one is missing or has no uuid
        var building = buildingDao.getBuilding(buildingUuid)
        // With neither uuid set, an empty string is looked up here, and the first stored building
        // is used.
        if (building?.uuid.isNullOrBlank()) {
            building = provider.buildingsDao.getBuildings().firstOrNull()
        }

        // If no building is stored at all, this yields an empty string.
        building?.toDataEntity()?.toDomainEntity()?.uuid.orEmpty()
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Unable to retrieve building uuid")
        ""
    }
}
