/*
 * Builds home screen content from the buildings and user info resources captured at construction.
 */
package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.home.contract.HomeScreenContentData

class CombineResourcesLambda(
    private val buildingsResource: Resource<out List<BuildingEntity>>,
    private val userInfoResource: Resource<out UserInfoEntity?>
) {
    /**
     * Each call creates a new HomeScreenContentData, with the two resources as its first two
     * arguments in this order.
     */
    operator fun invoke(): HomeScreenContentData {
        // The remaining content fields keep their default values.
        return HomeScreenContentData(
            buildingsResource,
            userInfoResource
        )
    }
}
