package app.coroutines

import com.brilatix.core.data.repository.Resource
import com.brilatix.modules.home.contract.HomeScreenContentData

class CombineResourcesLambda(
    private val buildingsResource: Resource<*>,
    private val userInfoResource: Resource<*>
) {
    /**
     * Only buildings and user info are passed; the other fields take their defaults.
     */
    operator fun invoke(): HomeScreenContentData {
        // The remaining content fields keep their default values.
        return HomeScreenContentData(
            buildingsResource,
            userInfoResource
        )
    }
}
