package app.interceptors.coroutines

import com.brilatix.app.interceptors.HqoBuildingHeaderInterceptor
import timber.log.Timber

class BuildingUuidLambda(private val interceptor: HqoBuildingHeaderInterceptor) {
    /**
     * Any failure is logged and yields an empty uuid, so callers never see an exception.
     */
    suspend operator fun invoke(): String = try {
        val buildingUuid = interceptor.userInfoDao.getSelectedBuildingUuid()
            ?: interceptor.userInfoDao.getPrimaryBuildingUuid()
            ?: ""

        // Falls back to the first stored building when the chosen one is missing or has no uuid
        var building = interceptor.buildingsDao.getBuilding(buildingUuid)
        if (building?.uuid.isNullOrBlank()) {
            building = interceptor.buildingsDao.getBuildings().firstOrNull()
        }

        // Empty when no building is stored at all.
        building?.toDataEntity()?.toDomainEntity()?.uuid.orEmpty()
    } catch (throwable: Throwable) {
        Timber.e(throwable, "Unable to retrieve building uuid")
        ""
    }
}
